/*
 * Exposes five views of the fragment_billing_mis layout as fields: a LinearLayout, a TableLayout
 * and three TextViews, held under a LinearLayout root. Either inflate overload inflates the layout
 * and hands the root to bind. bind resolves each view by ID in a fixed order and passes them to
 * the private constructor only once all five are found, so a binding either carries every view or
 * is never created.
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

public final class FragmentBillingMisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TableLayout tblMain;

  @NonNull
  public final TextView txtFromdate;

  @NonNull
  public final TextView txtTodate;

  @NonNull
  public static FragmentBillingMisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingMisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater shape the root's layout params from that
    // parent; attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billing_mis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentBillingMisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTable,
      @NonNull TextView nodata, @NonNull TableLayout tblMain, @NonNull TextView txtFromdate,
      @NonNull TextView txtTodate) {
    this.rootView = rootView;
    this.llTable = llTable;
    this.nodata = nodata;
    this.tblMain = tblMain;
    this.txtFromdate = txtFromdate;
    this.txtTodate = txtTodate;
  }

  @NonNull
  public static FragmentBillingMisBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      // Lookups run in field order. If tbl_main is absent, id still holds R.id.tbl_main at the
      // break, so the message names tbl_main and the two date views are never searched.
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

      return new FragmentBillingMisBinding((LinearLayout) rootView, llTable, nodata, tblMain,
          txtFromdate, txtTodate);
    }
    // getResourceName yields text in package:type/entry form, here ending in id/tbl_main for the
    // case above, and throws Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
