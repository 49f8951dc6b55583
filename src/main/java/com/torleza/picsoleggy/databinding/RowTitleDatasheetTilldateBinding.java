/*
 * Wraps the row_title_datasheet_tilldate layout. It binds no child views by ID, so it only gives
 * typed access to its LinearLayout root through getRoot.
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

public final class RowTitleDatasheetTilldateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowTitleDatasheetTilldateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTitleDatasheetTilldateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens by addView after inflation, so parent must be non-null when attachToParent
   * is true.
   */
  @NonNull
  public static RowTitleDatasheetTilldateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_title_datasheet_tilldate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTitleDatasheetTilldateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowTitleDatasheetTilldateBinding((LinearLayout) rootView);
  }
}
