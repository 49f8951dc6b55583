/*
 * Wraps the row_title_todays_datasheets layout and binds no children by ID. getRoot is its only
 * view accessor, and it returns the inflated LinearLayout root.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleza.picsoleggy.R;

public final class RowTitleTodaysDatasheetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowTitleTodaysDatasheetsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTitleTodaysDatasheetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is attached with addView
   * after inflation.
   */
  @NonNull
  public static RowTitleTodaysDatasheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_title_todays_datasheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The annotation is not enforced at run time, so a null argument is caught here with a message
   * naming rootView. The cast fails with ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static RowTitleTodaysDatasheetsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowTitleTodaysDatasheetsBinding((LinearLayout) rootView);
  }
}
