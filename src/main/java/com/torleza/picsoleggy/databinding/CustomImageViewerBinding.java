/*
 * Binds the custom_image_viewer layout, a HorizontalScrollView root holding a LinearLayout,
 * ll_image_list, which is exposed as llImageList. Both inflate overloads finish in bind. bind
 * looks up that one child and fails with its resource name if it is absent.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class CustomImageViewerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout llImageList;

  private CustomImageViewerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llImageList) {
    this.rootView = rootView;
    this.llImageList = llImageList;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ll_image_list;
      LinearLayout llImageList = ViewBindings.findChildViewById(rootView, id);
      if (llImageList == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView. The cast is checked only after ll_image_list is
      // found.
      return new CustomImageViewerBinding((HorizontalScrollView) rootView, llImageList);
    }
    // id still holds R.id.ll_image_list here, because it is the only lookup. The message therefore
    // names that view as package:id/ll_image_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
