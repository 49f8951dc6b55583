/*
 * Binds the counter_menuitem_layout layout, whose root is a RelativeLayout, and exposes a count
 * text view, an image view, and the root again as counterPanel. Both inflate overloads end in
 * bind. bind finds the two children by ID and throws with the resource name of the first one that
 * is absent.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class CounterMenuitemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout counterPanel;

  @NonNull
  public final ImageView counterValuePanel;

  private CounterMenuitemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView count,
      @NonNull RelativeLayout counterPanel, @NonNull ImageView counterValuePanel) {
    this.rootView = rootView;
    this.count = count;
    this.counterPanel = counterPanel;
    this.counterValuePanel = counterValuePanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterMenuitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterMenuitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counter_menuitem_layout, parent, false);
    // When attachToParent is true, parent must be non-null. Inflation passed attachToRoot false,
    // so the view is added here exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterMenuitemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // counterPanel is the root itself rather than a looked-up child, so counterPanel and
      // getRoot() return the same object. This cast throws ClassCastException if the root is not a
      // RelativeLayout, and it runs only after count has been found.
      RelativeLayout counterPanel = (RelativeLayout) rootView;

      id = R.id.counterValuePanel;
      ImageView counterValuePanel = ViewBindings.findChildViewById(rootView, id);
      if (counterValuePanel == null) {
        break missingId;
      }

      return new CounterMenuitemLayoutBinding((RelativeLayout) rootView, count, counterPanel,
          counterValuePanel);
    }
    // Reached only through a break, while id still holds the ID that failed. The name comes out in
    // the form package:id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
