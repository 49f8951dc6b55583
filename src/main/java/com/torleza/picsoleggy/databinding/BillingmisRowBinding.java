/*
 * Binds the billingmis_row layout, a TableRow with four TextViews: tv_billing, tv_date,
 * tv_no_of_sample and tv_srno. inflate creates a row and passes it to bind, which checks each cell
 * by id. bind returns the binding, or throws a NullPointerException naming the first absent cell.
 * The row itself is exposed twice, as getRoot and as persuasionRow.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class BillingmisRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * Same object as rootView. bind assigns it from the root rather than by a lookup.
   */
  @NonNull
  public final TableRow persuasionRow;

  @NonNull
  public final TextView tvBilling;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoOfSample;

  @NonNull
  public final TextView tvSrno;

  private BillingmisRowBinding(@NonNull TableRow rootView, @NonNull TableRow persuasionRow,
      @NonNull TextView tvBilling, @NonNull TextView tvDate, @NonNull TextView tvNoOfSample,
      @NonNull TextView tvSrno) {
    this.rootView = rootView;
    this.persuasionRow = persuasionRow;
    this.tvBilling = tvBilling;
    this.tvDate = tvDate;
    this.tvNoOfSample = tvNoOfSample;
    this.tvSrno = tvSrno;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingmisRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingmisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the new row, not parent. The
    // optional attachment follows.
    View root = inflater.inflate(R.layout.billingmis_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingmisRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      // The row view comes from the root by cast instead of a child lookup, because
      // findChildViewById searches only beneath the view it is given. A root that is not a
      // TableRow fails here with ClassCastException before any id is checked.
      TableRow persuasionRow = (TableRow) rootView;

      id = R.id.tv_billing;
      TextView tvBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvBilling == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_of_sample;
      TextView tvNoOfSample = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfSample == null) {
        break missingId;
      }

      id = R.id.tv_srno;
      TextView tvSrno = ViewBindings.findChildViewById(rootView, id);
      if (tvSrno == null) {
        break missingId;
      }

      return new BillingmisRowBinding((TableRow) rootView, persuasionRow, tvBilling, tvDate,
          tvNoOfSample, tvSrno);
    }
    // Only the four TextView lookups can reach this point, so the reported name is always one of
    // their ids and never the row's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
