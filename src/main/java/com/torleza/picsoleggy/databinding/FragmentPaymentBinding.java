/*
 * Binds the payment fragment layout to typed view references: the submit button, the amount text
 * view and two linear layouts under a FrameLayout root. Both inflate overloads inflate the
 * fragment_payment layout and pass the result to bind, which looks up each child by id in a fixed
 * order. The first absent view stops binding with a NullPointerException naming that id, so a
 * binding object exists only when all four children were found.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView edtAmt;

  @NonNull
  public final LinearLayout llNorecords;

  @NonNull
  public final LinearLayout llPayment;

  private FragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView edtAmt, @NonNull LinearLayout llNorecords,
      @NonNull LinearLayout llPayment) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAmt = edtAmt;
    this.llNorecords = llNorecords;
    this.llPayment = llPayment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is done by the explicit addView below,
    // while the parent still supplies layout params; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      TextView edtAmt = ViewBindings.findChildViewById(rootView, id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.ll_norecords;
      LinearLayout llNorecords = ViewBindings.findChildViewById(rootView, id);
      if (llNorecords == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentPaymentBinding((FrameLayout) rootView, btnSubmit, edtAmt, llNorecords,
          llPayment);
    }
    // getResourceName gives the package:type/entry form, so the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
