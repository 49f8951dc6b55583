/*
 * Wraps the adapter_template layout, whose LinearLayout root contains one ImageView, img_template.
 * inflate builds the tree and delegates to bind, which finds that single child and returns the
 * binding. If the layout lacks img_template, bind throws a NullPointerException naming that id.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class AdapterTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTemplate;

  private AdapterTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTemplate) {
    this.rootView = rootView;
    this.imgTemplate = imgTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the template's own root, which bind needs. A
    // non-null parent only shapes the root's layout parameters until it is added below.
    View root = inflater.inflate(R.layout.adapter_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // With a single lookup, img_template is the only id that can be reported on failure. A root
    // that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.img_template;
      ImageView imgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgTemplate == null) {
        break missingId;
      }

      return new AdapterTemplateBinding((LinearLayout) rootView, imgTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
