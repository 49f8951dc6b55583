/*
 * Binds the fragment_shw_template layout, a LinearLayout root holding a RecyclerView and an
 * appcompat Toolbar, to two non-null fields. inflate builds the tree and calls bind. bind finds
 * rec_handbill and then toolbar, and throws naming the first one that is missing.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentShwTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recHandbill;

  /**
   * Typed as the appcompat Toolbar, so a platform android.widget.Toolbar under this id fails in
   * bind with ClassCastException rather than being bound.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentShwTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recHandbill, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recHandbill = recHandbill;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShwTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShwTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shw_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShwTemplateBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rec_handbill;
      // The handbill binding uses the same rec_handbill id. Each binding searches only under its
      // own root, so the two do not clash.
      RecyclerView recHandbill = ViewBindings.findChildViewById(rootView, id);
      if (recHandbill == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentShwTemplateBinding((LinearLayout) rootView, recHandbill, toolbar);
    }
    // If only toolbar is missing, id holds R.id.toolbar, because it was reassigned after
    // rec_handbill was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
