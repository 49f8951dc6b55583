/*
 * Gives typed, ready-looked-up access to the id-bearing child views of the sign-up layout. A
 * caller either inflates the layout through one of the two inflate methods, which both finish in
 * bind, or hands an already inflated root straight to bind. bind resolves all 34 child views by
 * resource id before it calls the private constructor, so a constructed instance never holds a
 * null view. getRoot then returns the same LinearLayout that bind received, which is the view to
 * display or attach.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torleza.picsoleggy.R;

/**
 * A view binding object for the layout activity_sign_up.xml.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to LinearLayout, so the layout's top
   * element must be a LinearLayout or bind fails with a ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is bound to the layout id of the same words in camel case, so btn_reset
   * becomes btnReset and edt_inchargeName becomes edtInchargeName, while ids without underscores
   * such as Location or scroll1 keep their spelling.
   */
  @NonNull
  public final ImageView Location;

  @NonNull
  public final ImageView Location1;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSendotp;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CheckBox checkCentrifugation;

  @NonNull
  public final CheckBox checkHardcopy;

  @NonNull
  public final ImageView detect;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtInchargeName;

  @NonNull
  public final EditText edtLabName;

  @NonNull
  public final EditText edtLandline;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtOtp;

  @NonNull
  public final EditText edtPincode;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final EditText edtWebsite;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final LinearLayout llVerifyUser;

  @NonNull
  public final LinearLayout lnrImages;

  @NonNull
  public final RelativeLayout locLl;

  @NonNull
  public final HorizontalScrollView scroll1;

  @NonNull
  public final LinearLayout timerLl;

  /**
   * Declared as a material TextInputLayout, a container around a text field rather than a text
   * view itself, so typed text is reached through its inner EditText.
   */
  @NonNull
  public final TextInputLayout title;

  /**
   * Typed as the AppCompat Toolbar, so the element with this id must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTimer;

  /**
   * Despite its generic name this field is a LinearLayout, bound to R.id.view.
   */
  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView wrongNumber;

  /**
   * Private so that only bind can create instances, which means every argument has already passed
   * its null check; the constructor only stores references and does no lookups.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView Location,
      @NonNull ImageView Location1, @NonNull Button btnReset, @NonNull Button btnSendotp,
      @NonNull Button btnSubmit, @NonNull Button btnVerify, @NonNull CheckBox checkCentrifugation,
      @NonNull CheckBox checkHardcopy, @NonNull ImageView detect, @NonNull EditText edtAddress,
      @NonNull EditText edtCity, @NonNull EditText edtEmail, @NonNull EditText edtInchargeName,
      @NonNull EditText edtLabName, @NonNull EditText edtLandline, @NonNull EditText edtNumber,
      @NonNull EditText edtOtp, @NonNull EditText edtPincode, @NonNull EditText edtRemarks,
      @NonNull EditText edtWebsite, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llUpload, @NonNull LinearLayout llVerify,
      @NonNull LinearLayout llVerifyUser, @NonNull LinearLayout lnrImages,
      @NonNull RelativeLayout locLl, @NonNull HorizontalScrollView scroll1,
      @NonNull LinearLayout timerLl, @NonNull TextInputLayout title, @NonNull Toolbar toolbar,
      @NonNull TextView tvNumber, @NonNull TextView tvTimer, @NonNull LinearLayout view,
      @NonNull TextView wrongNumber) {
    this.rootView = rootView;
    this.Location = Location;
    this.Location1 = Location1;
    this.btnReset = btnReset;
    this.btnSendotp = btnSendotp;
    this.btnSubmit = btnSubmit;
    this.btnVerify = btnVerify;
    this.checkCentrifugation = checkCentrifugation;
    this.checkHardcopy = checkHardcopy;
    this.detect = detect;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtEmail = edtEmail;
    this.edtInchargeName = edtInchargeName;
    this.edtLabName = edtLabName;
    this.edtLandline = edtLandline;
    this.edtNumber = edtNumber;
    this.edtOtp = edtOtp;
    this.edtPincode = edtPincode;
    this.edtRemarks = edtRemarks;
    this.edtWebsite = edtWebsite;
    this.llRegister = llRegister;
    this.llUpload = llUpload;
    this.llVerify = llVerify;
    this.llVerifyUser = llVerifyUser;
    this.lnrImages = lnrImages;
    this.locLl = locLl;
    this.scroll1 = scroll1;
    this.timerLl = timerLl;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNumber = tvNumber;
    this.tvTimer = tvTimer;
    this.view = view;
    this.wrongNumber = wrongNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself, for example by setting it
    // as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root instead of
    // parent; parent, when given, still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the inflated view is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it, while
    // every view found so far stays in scope for the constructor call at its end.
    missingId: {
      id = R.id.Location;
      // findChildViewById searches the views below rootView and returns null when none carries
      // this id, which is the only signal the checks rely on.
      ImageView Location = ViewBindings.findChildViewById(rootView, id);
      if (Location == null) {
        break missingId;
      }

      id = R.id.Location1;
      ImageView Location1 = ViewBindings.findChildViewById(rootView, id);
      if (Location1 == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sendotp;
      Button btnSendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendotp == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.check_centrifugation;
      CheckBox checkCentrifugation = ViewBindings.findChildViewById(rootView, id);
      if (checkCentrifugation == null) {
        break missingId;
      }

      id = R.id.check_hardcopy;
      CheckBox checkHardcopy = ViewBindings.findChildViewById(rootView, id);
      if (checkHardcopy == null) {
        break missingId;
      }

      id = R.id.detect;
      ImageView detect = ViewBindings.findChildViewById(rootView, id);
      if (detect == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_city;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_inchargeName;
      EditText edtInchargeName = ViewBindings.findChildViewById(rootView, id);
      if (edtInchargeName == null) {
        break missingId;
      }

      id = R.id.edt_labName;
      EditText edtLabName = ViewBindings.findChildViewById(rootView, id);
      if (edtLabName == null) {
        break missingId;
      }

      id = R.id.edt_landline;
      EditText edtLandline = ViewBindings.findChildViewById(rootView, id);
      if (edtLandline == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_otp;
      EditText edtOtp = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp == null) {
        break missingId;
      }

      id = R.id.edt_pincode;
      EditText edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.edt_website;
      EditText edtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebsite == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.ll_verifyUser;
      LinearLayout llVerifyUser = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyUser == null) {
        break missingId;
      }

      id = R.id.lnrImages;
      LinearLayout lnrImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrImages == null) {
        break missingId;
      }

      id = R.id.loc_ll;
      RelativeLayout locLl = ViewBindings.findChildViewById(rootView, id);
      if (locLl == null) {
        break missingId;
      }

      id = R.id.scroll1;
      HorizontalScrollView scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.timer_ll;
      LinearLayout timerLl = ViewBindings.findChildViewById(rootView, id);
      if (timerLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextInputLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wrong_number;
      TextView wrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (wrongNumber == null) {
        break missingId;
      }

      // Reached only when all 34 lookups have returned non-null views; each is passed in the same
      // order as the constructor's parameters.
      return new ActivitySignUpBinding((LinearLayout) rootView, Location, Location1, btnReset,
          btnSendotp, btnSubmit, btnVerify, checkCentrifugation, checkHardcopy, detect, edtAddress,
          edtCity, edtEmail, edtInchargeName, edtLabName, edtLandline, edtNumber, edtOtp,
          edtPincode, edtRemarks, edtWebsite, llRegister, llUpload, llVerify, llVerifyUser,
          lnrImages, locLl, scroll1, timerLl, title, toolbar, tvNumber, tvTimer, view,
          wrongNumber);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message reads like com.torleza.picsoleggy:id/edt_otp instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
