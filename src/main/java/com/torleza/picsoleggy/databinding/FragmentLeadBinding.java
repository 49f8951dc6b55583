/*
 * Holds direct references to the nineteen child views of the fragment_lead layout and to its
 * LinearLayout root, so callers can reach the form's text fields, spinners, upload area and
 * buttons without searching the view tree. An instance comes from inflate, which builds the layout
 * and passes it to bind, or from calling bind directly on a view that is already inflated. bind
 * looks up each required ID in turn. It either returns a binding with every field set or throws an
 * exception that names the first ID it could not find.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torleza.picsoleggy.R;

/**
 * Every public field is non-null once an instance exists, because bind only calls the constructor
 * after all nineteen lookups have succeeded.
 */
public final class FragmentLeadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPincode;

  @NonNull
  public final MultiAutoCompleteTextView edtRemarks;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView imgUploadImg;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llPurpose;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RelativeLayout relUploadImg;

  @NonNull
  public final Spinner sprChannel;

  @NonNull
  public final Spinner sprFrom;

  @NonNull
  public final Spinner sprLeadpurpose;

  /**
   * Typed Button even though its name starts with tv. The tv_reset view in the layout must be a
   * Button or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvReset;

  @NonNull
  public final TextView tvSprPurpose;

  @NonNull
  public final TextInputLayout txtlayoutRemarks;

  /**
   * Private, so bind is the only way to build an instance and the non-null arguments are always
   * checked first.
   */
  private FragmentLeadBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtAddress, @NonNull EditText edtMail, @NonNull EditText edtMobile,
      @NonNull EditText edtName, @NonNull EditText edtPincode,
      @NonNull MultiAutoCompleteTextView edtRemarks, @NonNull ImageView imgTick,
      @NonNull ImageView imgUploadImg, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llPurpose, @NonNull LinearLayout llUpload,
      @NonNull RelativeLayout relUploadImg, @NonNull Spinner sprChannel, @NonNull Spinner sprFrom,
      @NonNull Spinner sprLeadpurpose, @NonNull Button tvReset,
      @NonNull TextView tvSprPurpose, @NonNull TextInputLayout txtlayoutRemarks) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAddress = edtAddress;
    this.edtMail = edtMail;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPincode = edtPincode;
    this.edtRemarks = edtRemarks;
    this.imgTick = imgTick;
    this.imgUploadImg = imgUploadImg;
    this.llChannel = llChannel;
    this.llPurpose = llPurpose;
    this.llUpload = llUpload;
    this.relUploadImg = relUploadImg;
    this.sprChannel = sprChannel;
    this.sprFrom = sprFrom;
    this.sprLeadpurpose = sprLeadpurpose;
    this.tvReset = tvReset;
    this.tvSprPurpose = tvSprPurpose;
    this.txtlayoutRemarks = txtlayoutRemarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root comes back detached and with no
    // container layout parameters, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for it. attachToRoot is always
    // false so that the inflater returns the layout's own root rather than the parent, which is
    // the view bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_lead, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so reaching the code
    // after the block means some required view was missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed.
      id = R.id.btn_submit;
      // findChildViewById looks among rootView's descendants, not at rootView itself, and yields
      // null when no view has this ID.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      EditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      MultiAutoCompleteTextView edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.img_upload_img;
      ImageView imgUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadImg == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_purpose;
      LinearLayout llPurpose = ViewBindings.findChildViewById(rootView, id);
      if (llPurpose == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.rel_upload_img;
      RelativeLayout relUploadImg = ViewBindings.findChildViewById(rootView, id);
      if (relUploadImg == null) {
        break missingId;
      }

      id = R.id.spr_channel;
      Spinner sprChannel = ViewBindings.findChildViewById(rootView, id);
      if (sprChannel == null) {
        break missingId;
      }

      id = R.id.spr_from;
      Spinner sprFrom = ViewBindings.findChildViewById(rootView, id);
      if (sprFrom == null) {
        break missingId;
      }

      id = R.id.spr_leadpurpose;
      Spinner sprLeadpurpose = ViewBindings.findChildViewById(rootView, id);
      if (sprLeadpurpose == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      Button tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_spr_purpose;
      TextView tvSprPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvSprPurpose == null) {
        break missingId;
      }

      id = R.id.txtlayout_remarks;
      TextInputLayout txtlayoutRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtlayoutRemarks == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even after every lookup has succeeded.
      return new FragmentLeadBinding((LinearLayout) rootView, btnSubmit, edtAddress, edtMail,
          edtMobile, edtName, edtPincode, edtRemarks, imgTick, imgUploadImg, llChannel, llPurpose,
          llUpload, relUploadImg, sprChannel, sprFrom, sprLeadpurpose, tvReset, tvSprPurpose,
          txtlayoutRemarks);
    }
    // Example: if edt_mail is absent, btn_submit and edt_address are found, the third lookup
    // breaks with id equal to R.id.edt_mail, and the message ends with a name of the form
    // package:id/edt_mail. Lookups run in field order, so only the first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
