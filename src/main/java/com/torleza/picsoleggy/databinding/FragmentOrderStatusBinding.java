/*
 * Binds fragment_order_status, giving typed access to a LinearLayout llNote and a TableLayout
 * tblMain inside a LinearLayout root. inflate builds the layout and forwards it to bind. bind
 * returns a binding only if both views are found and otherwise throws an exception naming the
 * first one absent.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final TableLayout tblMain;

  private FragmentOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNote,
      @NonNull TableLayout tblMain) {
    this.rootView = rootView;
    this.llNote = llNote;
    this.tblMain = tblMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a hierarchy before the
    // views can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and falls through to the exception code below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.tbl_main;
      TableLayout tblMain = ViewBindings.findChildViewById(rootView, id);
      if (tblMain == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws.
      return new FragmentOrderStatusBinding((LinearLayout) rootView, llNote, tblMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
