/*
 * Gives typed access to the views of the profile screen's layout so callers reach each view
 * through a final field instead of repeated id lookups. Both inflate overloads end in bind. bind
 * looks up each required child under the root in a fixed order and, only when all are found,
 * passes them to the private constructor, which just stores them. The first missing child stops
 * the lookups and raises a NullPointerException that names that child's resource. An instance
 * holds nothing but these view references, and getRoot returns the top LinearLayout that the
 * caller places on screen.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

/**
 * Implements ViewBinding, so getRoot is the contract other code relies on. Because the constructor
 * is private, bind is the only way to get an instance, and it never returns a partly filled one.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to LinearLayout, so a root of
   * any other class fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field is non-null once the binding exists, because bind returns only after every
   * lookup has found its view.
   */
  @NonNull
  public final Button btnAadhar;

  @NonNull
  public final Button btnBmw;

  @NonNull
  public final Button btnDeclaration;

  @NonNull
  public final Button btnNameBoard;

  @NonNull
  public final Button btnPan;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final Button btnVisiting;

  /**
   * Typed as TextView, so callers get TextView methods without a cast. edtLName below is the only
   * edt field typed as EditText.
   */
  @NonNull
  public final TextView edtAddress;

  @NonNull
  public final TextView edtDacCode;

  @NonNull
  public final TextView edtEmail;

  @NonNull
  public final TextView edtFName;

  /**
   * bind assigns the lookup result to EditText. If the view carrying this id is some other
   * TextView, the assignment in bind throws ClassCastException instead of producing a binding.
   */
  @NonNull
  public final EditText edtLName;

  @NonNull
  public final TextView edtLabName;

  @NonNull
  public final TextView edtPhone;

  @NonNull
  public final TextView edtPincode;

  @NonNull
  public final TextView edtSppCode;

  /**
   * The status images are separate fields from the buttons and labels they sit beside. Nothing
   * here links an image to its button, so any pairing is made by the code that uses the binding.
   */
  @NonNull
  public final ImageView imgAadharStatus;

  @NonNull
  public final ImageView imgBmwStatus;

  @NonNull
  public final ImageView imgDecStatus;

  @NonNull
  public final ImageView imgPanStatus;

  @NonNull
  public final ImageView imgVideoStatus;

  @NonNull
  public final ImageView imgVisitStatus;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout linDoc;

  @NonNull
  public final LinearLayout linMedical;

  @NonNull
  public final LinearLayout linNameboard;

  @NonNull
  public final LinearLayout linNote;

  @NonNull
  public final LinearLayout linPersonal;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Not found by id. bind sets it to the root view itself, so llProfile and getRoot() return the
   * very same object.
   */
  @NonNull
  public final LinearLayout llProfile;

  /**
   * The radio buttons are bound one by one and can be read or changed directly, apart from the
   * RadioGroup fields below.
   */
  @NonNull
  public final RadioButton raioCno;

  @NonNull
  public final RadioButton raioCyes;

  @NonNull
  public final RadioButton raioHno;

  @NonNull
  public final RadioButton raioHyes;

  @NonNull
  public final RadioGroup rgCentrifugation;

  @NonNull
  public final RadioGroup rgHardcopy;

  /**
   * Found by id like every other field, so it is a child under the root and not the root itself.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout sppLinearLayout;

  @NonNull
  public final TextView tvAadhar;

  @NonNull
  public final TextView tvBmw;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNameBoard;

  @NonNull
  public final TextView tvNameBoardUploadDate;

  @NonNull
  public final TextView tvPan;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVisiting;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnAadhar,
      @NonNull Button btnBmw, @NonNull Button btnDeclaration, @NonNull Button btnNameBoard,
      @NonNull Button btnPan, @NonNull Button btnSubmit, @NonNull Button btnVideo,
      @NonNull Button btnVisiting, @NonNull TextView edtAddress, @NonNull TextView edtDacCode,
      @NonNull TextView edtEmail, @NonNull TextView edtFName, @NonNull EditText edtLName,
      @NonNull TextView edtLabName, @NonNull TextView edtPhone, @NonNull TextView edtPincode,
      @NonNull TextView edtSppCode, @NonNull ImageView imgAadharStatus,
      @NonNull ImageView imgBmwStatus, @NonNull ImageView imgDecStatus,
      @NonNull ImageView imgPanStatus, @NonNull ImageView imgVideoStatus,
      @NonNull ImageView imgVisitStatus, @NonNull ImageView ivEdit, @NonNull LinearLayout linDoc,
      @NonNull LinearLayout linMedical, @NonNull LinearLayout linNameboard,
      @NonNull LinearLayout linNote, @NonNull LinearLayout linPersonal,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llProfile,
      @NonNull RadioButton raioCno, @NonNull RadioButton raioCyes, @NonNull RadioButton raioHno,
      @NonNull RadioButton raioHyes, @NonNull RadioGroup rgCentrifugation,
      @NonNull RadioGroup rgHardcopy, @NonNull ScrollView scrollView2,
      @NonNull LinearLayout sppLinearLayout, @NonNull TextView tvAadhar, @NonNull TextView tvBmw,
      @NonNull TextView tvDec, @NonNull TextView tvMore, @NonNull TextView tvNameBoard,
      @NonNull TextView tvNameBoardUploadDate, @NonNull TextView tvPan, @NonNull TextView tvVideo,
      @NonNull TextView tvVisiting) {
    this.rootView = rootView;
    this.btnAadhar = btnAadhar;
    this.btnBmw = btnBmw;
    this.btnDeclaration = btnDeclaration;
    this.btnNameBoard = btnNameBoard;
    this.btnPan = btnPan;
    this.btnSubmit = btnSubmit;
    this.btnVideo = btnVideo;
    this.btnVisiting = btnVisiting;
    this.edtAddress = edtAddress;
    this.edtDacCode = edtDacCode;
    this.edtEmail = edtEmail;
    this.edtFName = edtFName;
    this.edtLName = edtLName;
    this.edtLabName = edtLabName;
    this.edtPhone = edtPhone;
    this.edtPincode = edtPincode;
    this.edtSppCode = edtSppCode;
    this.imgAadharStatus = imgAadharStatus;
    this.imgBmwStatus = imgBmwStatus;
    this.imgDecStatus = imgDecStatus;
    this.imgPanStatus = imgPanStatus;
    this.imgVideoStatus = imgVideoStatus;
    this.imgVisitStatus = imgVisitStatus;
    this.ivEdit = ivEdit;
    this.linDoc = linDoc;
    this.linMedical = linMedical;
    this.linNameboard = linNameboard;
    this.linNote = linNote;
    this.linPersonal = linPersonal;
    this.llParent = llParent;
    this.llProfile = llProfile;
    this.raioCno = raioCno;
    this.raioCyes = raioCyes;
    this.raioHno = raioHno;
    this.raioHyes = raioHyes;
    this.rgCentrifugation = rgCentrifugation;
    this.rgHardcopy = rgHardcopy;
    this.scrollView2 = scrollView2;
    this.sppLinearLayout = sppLinearLayout;
    this.tvAadhar = tvAadhar;
    this.tvBmw = tvBmw;
    this.tvDec = tvDec;
    this.tvMore = tvMore;
    this.tvNameBoard = tvNameBoard;
    this.tvNameBoardUploadDate = tvNameBoardUploadDate;
    this.tvPan = tvPan;
    this.tvVideo = tvVideo;
    this.tvVisiting = tvVisiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object as llProfile, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it directly
   * below.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked to attach. With attach true the
    // inflater would return the parent instead of the new root, and bind needs the root. Passing
    // the parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // The add happens by hand after inflating. With a null parent and attachToParent true, this
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any required child is absent, and ClassCastException when a
   * found view or the root has an unexpected class. It never returns null.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // The lookups stop at the first miss, so later ids are never checked. For example, if btn_bmw
    // and tv_visiting are both absent, the break after the second lookup leaves id equal to
    // R.id.btn_bmw, and only that name appears in the message. Fixing that miss then exposes
    // tv_visiting on the next run.
    missingId: {
      id = R.id.btn_aadhar;
      // findChildViewById searches the views under the root and returns its result typed as the
      // variable on the left. A view of another class with this id fails with a cast error here
      // and does not come back as null.
      Button btnAadhar = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhar == null) {
        break missingId;
      }

      id = R.id.btn_bmw;
      Button btnBmw = ViewBindings.findChildViewById(rootView, id);
      if (btnBmw == null) {
        break missingId;
      }

      id = R.id.btn_declaration;
      Button btnDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclaration == null) {
        break missingId;
      }

      id = R.id.btn_Name_board;
      Button btnNameBoard = ViewBindings.findChildViewById(rootView, id);
      if (btnNameBoard == null) {
        break missingId;
      }

      id = R.id.btn_pan;
      Button btnPan = ViewBindings.findChildViewById(rootView, id);
      if (btnPan == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_visiting;
      Button btnVisiting = ViewBindings.findChildViewById(rootView, id);
      if (btnVisiting == null) {
        break missingId;
      }

      id = R.id.edt_Address;
      TextView edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_dac_code;
      TextView edtDacCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDacCode == null) {
        break missingId;
      }

      id = R.id.edt_Email;
      TextView edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_f_Name;
      TextView edtFName = ViewBindings.findChildViewById(rootView, id);
      if (edtFName == null) {
        break missingId;
      }

      id = R.id.edt_l_Name;
      // The one lookup assigned to EditText, matching the field type. This is where a plain
      // TextView carrying this id would fail.
      EditText edtLName = ViewBindings.findChildViewById(rootView, id);
      if (edtLName == null) {
        break missingId;
      }

      id = R.id.edt_Lab_name;
      TextView edtLabName = ViewBindings.findChildViewById(rootView, id);
      if (edtLabName == null) {
        break missingId;
      }

      id = R.id.edt_Phone;
      TextView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_Pincode;
      TextView edtPincode = ViewBindings.findChildViewById(rootView, id);
      if (edtPincode == null) {
        break missingId;
      }

      id = R.id.edt_spp_code;
      TextView edtSppCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSppCode == null) {
        break missingId;
      }

      id = R.id.img_aadharStatus;
      ImageView imgAadharStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgAadharStatus == null) {
        break missingId;
      }

      id = R.id.img_bmwStatus;
      ImageView imgBmwStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgBmwStatus == null) {
        break missingId;
      }

      id = R.id.img_decStatus;
      ImageView imgDecStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgDecStatus == null) {
        break missingId;
      }

      id = R.id.img_panStatus;
      ImageView imgPanStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPanStatus == null) {
        break missingId;
      }

      id = R.id.img_videoStatus;
      ImageView imgVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoStatus == null) {
        break missingId;
      }

      id = R.id.img_visitStatus;
      ImageView imgVisitStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgVisitStatus == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.linDoc;
      LinearLayout linDoc = ViewBindings.findChildViewById(rootView, id);
      if (linDoc == null) {
        break missingId;
      }

      id = R.id.linMedical;
      LinearLayout linMedical = ViewBindings.findChildViewById(rootView, id);
      if (linMedical == null) {
        break missingId;
      }

      id = R.id.lin_nameboard;
      LinearLayout linNameboard = ViewBindings.findChildViewById(rootView, id);
      if (linNameboard == null) {
        break missingId;
      }

      id = R.id.lin_note;
      LinearLayout linNote = ViewBindings.findChildViewById(rootView, id);
      if (linNote == null) {
        break missingId;
      }

      id = R.id.linPersonal;
      LinearLayout linPersonal = ViewBindings.findChildViewById(rootView, id);
      if (linPersonal == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is already in hand. This cast is the first
      // point where a root that is not a LinearLayout throws.
      LinearLayout llProfile = (LinearLayout) rootView;

      // The lookups resume after llProfile in the same order as the constructor's parameters, so
      // each miss still leaves id pointing at the view that failed.
      id = R.id.raio_cno;
      RadioButton raioCno = ViewBindings.findChildViewById(rootView, id);
      if (raioCno == null) {
        break missingId;
      }

      id = R.id.raio_cyes;
      RadioButton raioCyes = ViewBindings.findChildViewById(rootView, id);
      if (raioCyes == null) {
        break missingId;
      }

      id = R.id.raio_hno;
      RadioButton raioHno = ViewBindings.findChildViewById(rootView, id);
      if (raioHno == null) {
        break missingId;
      }

      id = R.id.raio_hyes;
      RadioButton raioHyes = ViewBindings.findChildViewById(rootView, id);
      if (raioHyes == null) {
        break missingId;
      }

      id = R.id.rg_centrifugation;
      RadioGroup rgCentrifugation = ViewBindings.findChildViewById(rootView, id);
      if (rgCentrifugation == null) {
        break missingId;
      }

      id = R.id.rg_hardcopy;
      RadioGroup rgHardcopy = ViewBindings.findChildViewById(rootView, id);
      if (rgHardcopy == null) {
        break missingId;
      }

      // The ScrollView is found by id like any other child. The root stays the LinearLayout, and
      // this view sits somewhere beneath it.
      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.sppLinearLayout;
      LinearLayout sppLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sppLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_aadhar;
      TextView tvAadhar = ViewBindings.findChildViewById(rootView, id);
      if (tvAadhar == null) {
        break missingId;
      }

      id = R.id.tv_bmw;
      TextView tvBmw = ViewBindings.findChildViewById(rootView, id);
      if (tvBmw == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_NameBoard;
      TextView tvNameBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBoard == null) {
        break missingId;
      }

      id = R.id.tv_NameBoardUploadDate;
      TextView tvNameBoardUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBoardUploadDate == null) {
        break missingId;
      }

      id = R.id.tv_pan;
      TextView tvPan = ViewBindings.findChildViewById(rootView, id);
      if (tvPan == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_visiting;
      TextView tvVisiting = ViewBindings.findChildViewById(rootView, id);
      if (tvVisiting == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which makes the returned binding
      // complete. The root is cast again here for the constructor, and the same object also goes
      // in as llProfile.
      return new FragmentProfileBinding((LinearLayout) rootView, btnAadhar, btnBmw, btnDeclaration,
          btnNameBoard, btnPan, btnSubmit, btnVideo, btnVisiting, edtAddress, edtDacCode, edtEmail,
          edtFName, edtLName, edtLabName, edtPhone, edtPincode, edtSppCode, imgAadharStatus,
          imgBmwStatus, imgDecStatus, imgPanStatus, imgVideoStatus, imgVisitStatus, ivEdit, linDoc,
          linMedical, linNameboard, linNote, linPersonal, llParent, llProfile, raioCno, raioCyes,
          raioHno, raioHyes, rgCentrifugation, rgHardcopy, scrollView2, sppLinearLayout, tvAadhar,
          tvBmw, tvDec, tvMore, tvNameBoard, tvNameBoardUploadDate, tvPan, tvVideo, tvVisiting);
    }
    // Reached only by a break, so id holds the id of the lookup that failed. getResourceName turns
    // that int into the resource's package:type/name form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never get a binding with null fields. The message ends
    // with the resolved resource name, such as the name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
