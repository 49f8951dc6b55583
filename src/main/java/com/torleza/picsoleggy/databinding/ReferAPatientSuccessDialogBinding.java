/*
 * Wraps the refer_a_patient_success_dialog layout, whose LinearLayout root also carries the
 * ll_main ID and contains the booking_ID, note, tv_mobile and tv_name texts, four images and the
 * ll_remarks layout. inflate always ends in bind, which looks up every child once and passes the
 * results to a private constructor that only stores them. The root is held twice, as rootView and
 * as llMain, so getRoot and llMain return the same object.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class ReferAPatientSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingID;

  @NonNull
  public final ImageView btnclose;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final ImageView imgSms;

  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by searching
   * for it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private ReferAPatientSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingID, @NonNull ImageView btnclose, @NonNull ImageView imgMail,
      @NonNull ImageView imgSms, @NonNull ImageView imgWhatsapp, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llRemarks, @NonNull TextView note, @NonNull TextView tvMobile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bookingID = bookingID;
    this.btnclose = btnclose;
    this.imgMail = imgMail;
    this.imgSms = imgSms;
    this.imgWhatsapp = imgWhatsapp;
    this.llMain = llMain;
    this.llRemarks = llRemarks;
    this.note = note;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferAPatientSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation so that bind gets the dialog's own root. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ReferAPatientSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refer_a_patient_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent child, using the same labeled-block pattern as the other bindings,
   * with one difference: ll_main is taken by casting the root, because the lookup helper only
   * searches below rootView. A missing-view error can therefore never name ll_main. A root that is
   * not a LinearLayout throws ClassCastException after the five image and text lookups and before
   * ll_remarks is checked.
   */
  @NonNull
  public static ReferAPatientSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.booking_ID;
      TextView bookingID = ViewBindings.findChildViewById(rootView, id);
      if (bookingID == null) {
        break missingId;
      }

      id = R.id.btnclose;
      ImageView btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.img_mail;
      ImageView imgMail = ViewBindings.findChildViewById(rootView, id);
      if (imgMail == null) {
        break missingId;
      }

      id = R.id.img_sms;
      ImageView imgSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSms == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      // The root layout itself is the ll_main view.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, first as the binding root and again as llMain.
      return new ReferAPatientSuccessDialogBinding((LinearLayout) rootView, bookingID, btnclose,
          imgMail, imgSms, imgWhatsapp, llMain, llRemarks, note, tvMobile, tvName);
    }
    // Example: if tv_mobile is absent, the break leaves id at R.id.tv_mobile and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
