/*
 * Gives typed, non-null access to the twenty views of the fragment_reports layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and hand it to bind. bind checks each id in
 * a fixed order and either returns a fully populated binding or throws, naming the first id it
 * could not find. The constructor is private and only bind calls it, so no instance ever carries a
 * missing view.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind supplies it by casting the bound view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView RRT;

  @NonNull
  public final TextView billStatus;

  @NonNull
  public final TextView billed;

  @NonNull
  public final TextView bvt;

  @NonNull
  public final TextView collected;

  @NonNull
  public final TextView collectedat;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ListView listviewreport;

  @NonNull
  public final ImageView mail;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView patient;

  @NonNull
  public final TextView refBy;

  @NonNull
  public final TextView sct;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final LinearLayout searchbarcodelistlinear;

  @NonNull
  public final Spinner sprChannel;

  @NonNull
  public final TextView tedtedat;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView woOrder;

  /**
   * Only stores the references that bind hands in, in parameter order. Adding a view means adding
   * a field, a parameter, an assignment and a lookup together.
   */
  private FragmentReportsBinding(@NonNull LinearLayout rootView, @NonNull TextView RRT,
      @NonNull TextView billStatus, @NonNull TextView billed, @NonNull TextView bvt,
      @NonNull TextView collected, @NonNull TextView collectedat, @NonNull ImageView download,
      @NonNull ListView listviewreport, @NonNull ImageView mail, @NonNull LinearLayout main,
      @NonNull TextView nodata, @NonNull TextView patient, @NonNull TextView refBy,
      @NonNull TextView sct, @NonNull EditText searchView,
      @NonNull LinearLayout searchbarcodelistlinear, @NonNull Spinner sprChannel,
      @NonNull TextView tedtedat, @NonNull TextView txtDate, @NonNull TextView woOrder) {
    this.rootView = rootView;
    this.RRT = RRT;
    this.billStatus = billStatus;
    this.billed = billed;
    this.bvt = bvt;
    this.collected = collected;
    this.collectedat = collectedat;
    this.download = download;
    this.listviewreport = listviewreport;
    this.mail = mail;
    this.main = main;
    this.nodata = nodata;
    this.patient = patient;
    this.refBy = refBy;
    this.sct = sct;
    this.searchView = searchView;
    this.searchbarcodelistlinear = searchbarcodelistlinear;
    this.sprChannel = sprChannel;
    this.tedtedat = tedtedat;
    this.txtDate = txtDate;
    this.woOrder = woOrder;
  }

  /**
   * Returns the LinearLayout root on every call, so callers can add it to a container without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root are not
   * applied until the caller attaches it.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root, which bind needs. If the
    // inflater attached the view, it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind
      // runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, the first lookup already finds nothing, and the method throws
   * naming RRT.
   */
  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that it still holds the failing id when a check breaks
      // out.
      id = R.id.RRT;
      TextView RRT = ViewBindings.findChildViewById(rootView, id);
      if (RRT == null) {
        break missingId;
      }

      id = R.id.bill_status;
      TextView billStatus = ViewBindings.findChildViewById(rootView, id);
      if (billStatus == null) {
        break missingId;
      }

      id = R.id.billed;
      TextView billed = ViewBindings.findChildViewById(rootView, id);
      if (billed == null) {
        break missingId;
      }

      id = R.id.bvt;
      TextView bvt = ViewBindings.findChildViewById(rootView, id);
      if (bvt == null) {
        break missingId;
      }

      id = R.id.collected;
      TextView collected = ViewBindings.findChildViewById(rootView, id);
      if (collected == null) {
        break missingId;
      }

      id = R.id.collectedat;
      TextView collectedat = ViewBindings.findChildViewById(rootView, id);
      if (collectedat == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.listviewreport;
      ListView listviewreport = ViewBindings.findChildViewById(rootView, id);
      if (listviewreport == null) {
        break missingId;
      }

      id = R.id.mail;
      ImageView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      // main is searched among the children of the root only. A root view that itself carries the
      // main id is not found here and causes a failure.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.patient;
      TextView patient = ViewBindings.findChildViewById(rootView, id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.refBy;
      TextView refBy = ViewBindings.findChildViewById(rootView, id);
      if (refBy == null) {
        break missingId;
      }

      id = R.id.sct;
      TextView sct = ViewBindings.findChildViewById(rootView, id);
      if (sct == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchbarcodelistlinear;
      LinearLayout searchbarcodelistlinear = ViewBindings.findChildViewById(rootView, id);
      if (searchbarcodelistlinear == null) {
        break missingId;
      }

      id = R.id.spr_channel;
      Spinner sprChannel = ViewBindings.findChildViewById(rootView, id);
      if (sprChannel == null) {
        break missingId;
      }

      id = R.id.tedtedat;
      TextView tedtedat = ViewBindings.findChildViewById(rootView, id);
      if (tedtedat == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.wo_order;
      TextView woOrder = ViewBindings.findChildViewById(rootView, id);
      if (woOrder == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded. The root cast comes last, so a root of
      // another type throws ClassCastException here.
      return new FragmentReportsBinding((LinearLayout) rootView, RRT, billStatus, billed, bvt,
          collected, collectedat, download, listviewreport, mail, main, nodata, patient, refBy, sct,
          searchView, searchbarcodelistlinear, sprChannel, tedtedat, txtDate, woOrder);
    }
    // For example, if the first sixteen views are found but spr_channel is not, id holds
    // R.id.spr_channel and the message ends in id/spr_channel.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
