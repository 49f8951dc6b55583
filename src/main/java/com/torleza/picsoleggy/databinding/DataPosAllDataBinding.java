/*
 * Binds the data_pos_all_data layout, a TableRow whose children include four LinearLayout
 * containers and seven text views, to final typed fields. Both inflate overloads go through bind,
 * which resolves the children in a fixed order. bind stops at the first child that is absent and
 * throws with that view's resource name. The row itself is exposed twice: as the private root
 * behind getRoot and as the public orderrow1 field. Code that changes either one changes the same
 * view.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class DataPosAllDataBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final LinearLayout labll;

  @NonNull
  public final LinearLayout llLme;

  @NonNull
  public final LinearLayout orderll;

  @NonNull
  public final TableRow orderrow1;

  @NonNull
  public final LinearLayout reportedll;

  @NonNull
  public final TextView txtAmountPaid;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDateP;

  @NonNull
  public final TextView txtLmeName;

  @NonNull
  public final TextView txtNoOfSamples;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtViewImg;

  /**
   * Only assigns fields. All lookups and checks happen in bind, its only caller in this class.
   */
  private DataPosAllDataBinding(@NonNull TableRow rootView, @NonNull LinearLayout labll,
      @NonNull LinearLayout llLme, @NonNull LinearLayout orderll, @NonNull TableRow orderrow1,
      @NonNull LinearLayout reportedll, @NonNull TextView txtAmountPaid, @NonNull TextView txtDate,
      @NonNull TextView txtDateP, @NonNull TextView txtLmeName, @NonNull TextView txtNoOfSamples,
      @NonNull TextView txtTime, @NonNull TextView txtViewImg) {
    this.rootView = rootView;
    this.labll = labll;
    this.llLme = llLme;
    this.orderll = orderll;
    this.orderrow1 = orderrow1;
    this.reportedll = reportedll;
    this.txtAmountPaid = txtAmountPaid;
    this.txtDate = txtDate;
    this.txtDateP = txtDateP;
    this.txtLmeName = txtLmeName;
    this.txtNoOfSamples = txtNoOfSamples;
    this.txtTime = txtTime;
    this.txtViewImg = txtViewImg;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPosAllDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPosAllDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_pos_all_data, parent, false);
    // When attachToParent is true, parent must be non-null. Inflation above passed attachToRoot
    // false, so the row is added here and not twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPosAllDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block gives one exit for every failed lookup. Each step sets id first, so after
    // a break id identifies the missing view. For example, id is R.id.txt_date when labll, ll_lme,
    // orderll and reportedll exist but txt_date does not.
    missingId: {
      id = R.id.labll;
      LinearLayout labll = ViewBindings.findChildViewById(rootView, id);
      if (labll == null) {
        break missingId;
      }

      id = R.id.ll_lme;
      LinearLayout llLme = ViewBindings.findChildViewById(rootView, id);
      if (llLme == null) {
        break missingId;
      }

      id = R.id.orderll;
      LinearLayout orderll = ViewBindings.findChildViewById(rootView, id);
      if (orderll == null) {
        break missingId;
      }

      // orderrow1 is not searched for: it is the root cast to TableRow. A wrong root type throws
      // ClassCastException here, after the three LinearLayouts are found but before the text views
      // are checked.
      TableRow orderrow1 = (TableRow) rootView;

      id = R.id.reportedll;
      LinearLayout reportedll = ViewBindings.findChildViewById(rootView, id);
      if (reportedll == null) {
        break missingId;
      }

      id = R.id.txt_amount_paid;
      TextView txtAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPaid == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_date_p;
      TextView txtDateP = ViewBindings.findChildViewById(rootView, id);
      if (txtDateP == null) {
        break missingId;
      }

      id = R.id.txt_lme_name;
      TextView txtLmeName = ViewBindings.findChildViewById(rootView, id);
      if (txtLmeName == null) {
        break missingId;
      }

      id = R.id.txt_no_of_samples;
      TextView txtNoOfSamples = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfSamples == null) {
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

      // rootView and orderrow1 are the same TableRow, passed twice to fill both the root and
      // orderrow1.
      return new DataPosAllDataBinding((TableRow) rootView, labll, llLme, orderll, orderrow1,
          reportedll, txtAmountPaid, txtDate, txtDateP, txtLmeName, txtNoOfSamples, txtTime,
          txtViewImg);
    }
    // getResourceName turns the ID into a name of the form package:id/entry, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
