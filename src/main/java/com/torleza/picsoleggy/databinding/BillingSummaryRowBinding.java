/*
 * Binds one row of the billing_summary_row layout, a TableRow with four TextViews: tv_srno,
 * tv_patient, tv_tests and tv_billed. inflate builds a row and passes it to bind, which finds the
 * four cells and returns the binding, or throws with the name of the first one missing. Each
 * inflate call creates a new row, so callers can build several rows and add each to a container
 * through the parent argument.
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

public final class BillingSummaryRowBinding implements ViewBinding {
  /**
   * The TableRow this binding wraps. bind casts its argument to this type, so a different root
   * type fails before construction.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView tvBilled;

  @NonNull
  public final TextView tvPatient;

  @NonNull
  public final TextView tvSrno;

  @NonNull
  public final TextView tvTests;

  private BillingSummaryRowBinding(@NonNull TableRow rootView, @NonNull TextView tvBilled,
      @NonNull TextView tvPatient, @NonNull TextView tvSrno, @NonNull TextView tvTests) {
    this.rootView = rootView;
    this.tvBilled = tvBilled;
    this.tvPatient = tvPatient;
    this.tvSrno = tvSrno;
    this.tvTests = tvTests;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingSummaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new TableRow itself. When attachToParent
    // is true, the row is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.billing_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingSummaryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Lookups run in the order tv_billed, tv_patient, tv_srno, tv_tests. A miss breaks out with id
    // still holding that cell's id, so the error names the first absent cell.
    missingId: {
      id = R.id.tv_billed;
      TextView tvBilled = ViewBindings.findChildViewById(rootView, id);
      if (tvBilled == null) {
        break missingId;
      }

      id = R.id.tv_patient;
      TextView tvPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvPatient == null) {
        break missingId;
      }

      id = R.id.tv_srno;
      TextView tvSrno = ViewBindings.findChildViewById(rootView, id);
      if (tvSrno == null) {
        break missingId;
      }

      id = R.id.tv_tests;
      TextView tvTests = ViewBindings.findChildViewById(rootView, id);
      if (tvTests == null) {
        break missingId;
      }

      return new BillingSummaryRowBinding((TableRow) rootView, tvBilled, tvPatient, tvSrno,
          tvTests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
