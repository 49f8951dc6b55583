/*
 * Binds the data_pos layout, a TableRow with five text views (txt_sr_no, txt_date, txt_time,
 * txt_no_of_samples, txt_view_img). The row itself is exposed again as orderrow. Both inflate
 * overloads finish in bind. bind resolves the text views in a fixed order and throws with the
 * resource name of the first one missing.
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

public final class DataPosBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableRow orderrow;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNoOfSamples;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtViewImg;

  private DataPosBinding(@NonNull TableRow rootView, @NonNull TableRow orderrow,
      @NonNull TextView txtDate, @NonNull TextView txtNoOfSamples, @NonNull TextView txtSrNo,
      @NonNull TextView txtTime, @NonNull TextView txtViewImg) {
    this.rootView = rootView;
    this.orderrow = orderrow;
    this.txtDate = txtDate;
    this.txtNoOfSamples = txtNoOfSamples;
    this.txtSrNo = txtSrNo;
    this.txtTime = txtTime;
    this.txtViewImg = txtViewImg;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row LayoutParams that match parent without
    // attaching it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.data_pos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPosBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a TableRow fails with
      // ClassCastException even if every child exists. orderrow ends up as the same object that
      // getRoot returns.
      TableRow orderrow = (TableRow) rootView;

      // From here on, each step sets id before searching, so a break leaves id on the failing
      // view. If both txt_date and txt_time are missing, only txt_date is reported.
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_no_of_samples;
      TextView txtNoOfSamples = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfSamples == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_view_img;
      TextView txtViewImg = ViewBindings.findChildViewById(rootView, id);
      if (txtViewImg == null) {
        break missingId;
      }

      return new DataPosBinding((TableRow) rootView, orderrow, txtDate, txtNoOfSamples, txtSrNo,
          txtTime, txtViewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
