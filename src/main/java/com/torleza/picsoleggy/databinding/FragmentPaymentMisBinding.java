/*
 * Binds the payment MIS fragment layout to typed views: a table layout and two text views under a
 * LinearLayout root. Each inflate overload inflates the fragment_payment_mis layout and hands it
 * to bind. bind checks the table first, then the from-date and to-date views, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentPaymentMisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tblMain;

  @NonNull
  public final TextView txtFromdate;

  @NonNull
  public final TextView txtTodate;

  private FragmentPaymentMisBinding(@NonNull LinearLayout rootView, @NonNull TableLayout tblMain,
      @NonNull TextView txtFromdate, @NonNull TextView txtTodate) {
    this.rootView = rootView;
    this.tblMain = tblMain;
    this.txtFromdate = txtFromdate;
    this.txtTodate = txtTodate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_mis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMisBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    // Order matters for the error: if tbl_main exists but both date views are absent, the message
    // names txt_fromdate since it is checked before txt_todate.
    missingId: {
      id = R.id.tbl_main;
      TableLayout tblMain = ViewBindings.findChildViewById(rootView, id);
      if (tblMain == null) {
        break missingId;
      }

      id = R.id.txt_fromdate;
      TextView txtFromdate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromdate == null) {
        break missingId;
      }

      id = R.id.txt_todate;
      TextView txtTodate = ViewBindings.findChildViewById(rootView, id);
      if (txtTodate == null) {
        break missingId;
      }

      // Casting to LinearLayout throws if the layout's root is another view type.
      return new FragmentPaymentMisBinding((LinearLayout) rootView, tblMain, txtFromdate, txtTodate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
