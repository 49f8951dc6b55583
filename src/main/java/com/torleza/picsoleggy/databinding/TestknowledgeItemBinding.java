/*
 * Wraps the testknowledge_item layout: a LinearLayout root containing a RelativeLayout with the
 * item ID and a TextView with the tv_test_name ID. inflate always ends in bind, which finds both
 * children once and stores them as final fields. If either child is absent, bind throws an
 * exception naming the missing ID instead of returning a binding.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class TestknowledgeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView tvTestName;

  private TestknowledgeItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout item,
      @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.item = item;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestknowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens after inflation with addView, so the returned binding wraps this row's own
   * root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static TestknowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.testknowledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up item first and then tv_test_name, and stops at the first miss. Both lookups search
   * every descendant of rootView, so tv_test_name is found even if it sits inside item.
   */
  @NonNull
  public static TestknowledgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new TestknowledgeItemBinding((LinearLayout) rootView, item, tvTestName);
    }
    // Example: if item is present but tv_test_name is absent, id holds R.id.tv_test_name, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
