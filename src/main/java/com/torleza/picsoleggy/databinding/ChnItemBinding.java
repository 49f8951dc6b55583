/*
 * Binds the chn_item layout, whose root is a LinearLayout, to typed references for its two
 * buttons, its remarks field, its remarks container and three text views. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated view to bind. Both
 * paths end in bind, which looks up every child by ID before building the holder. The holder's
 * fields are final, so it keeps pointing at the same views for its whole lifetime.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class ChnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTest;

  private ChnItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull Button btnSubmit, @NonNull EditText edtRemarks, @NonNull LinearLayout llRemarks,
      @NonNull TextView tvBarcode, @NonNull TextView tvName, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.btnSubmit = btnSubmit;
    this.edtRemarks = edtRemarks;
    this.llRemarks = llRemarks;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root of chn_item get no parent
    // LayoutParams, and the result is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match
    // parent, while the check below does the attaching. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.chn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChnItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before the search, so a break leaves id naming the view that
    // was not found. When several views are missing, the order of the lookups decides which one is
    // reported.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. It runs only after all seven
      // children have been found.
      return new ChnItemBinding((LinearLayout) rootView, btnEnter, btnSubmit, edtRemarks,
          llRemarks, tvBarcode, tvName, tvTest);
    }
    // Reached only through a break, when id still holds the failed ID. getResourceName turns it
    // into a name of the form package:id/btn_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
