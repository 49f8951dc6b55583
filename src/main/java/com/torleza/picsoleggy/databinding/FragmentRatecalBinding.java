/*
 * Binds the views of the fragment_ratecal layout to typed, non-null fields so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * twenty-three child ids in a fixed order, stops at the first one it cannot find and throws with
 * that id's resource name. An instance therefore exists only when every view was found. The fields
 * are final and set once, so a binding keeps pointing at the views it was built with.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

/**
 * Implements ViewBinding, so code that holds only the interface can still reach the root view
 * through getRoot.
 */
public final class FragmentRatecalBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind supplies it by casting the bound view to LinearLayout, so a
   * layout whose root has another type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a view that bind found under the root, and none is looked up again.
   * Removing or replacing a view in the tree later leaves its field pointing at the old view.
   */
  @NonNull
  public final TextView b2bRateAdm;

  @NonNull
  public final Spinner brandNameRtCal;

  @NonNull
  public final CheckBox cbCentri;

  @NonNull
  public final CheckBox cbHardcopy;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final LinearLayout linearLayoutData;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView outlabList;

  @NonNull
  public final EditText outlabtestsearch;

  @NonNull
  public final LinearLayout popProfileTestLl;

  @NonNull
  public final TextView poptab;

  @NonNull
  public final TextView profileTxt;

  @NonNull
  public final TextView rplHead;

  @NonNull
  public final EditText svTestsList12;

  @NonNull
  public final LinearLayout tableLl;

  @NonNull
  public final TextView testTxt;

  @NonNull
  public final RecyclerView tllTestslist;

  @NonNull
  public final TextView tvAppRate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTestName;

  @NonNull
  public final TextView tvb2crate;

  @NonNull
  public final TextView tvrplrate;

  /**
   * Private, so bind is the only way to create an instance, and no instance can hold a null view.
   * It only stores references and does no lookup or checking of its own.
   */
  private FragmentRatecalBinding(@NonNull LinearLayout rootView, @NonNull TextView b2bRateAdm,
      @NonNull Spinner brandNameRtCal, @NonNull CheckBox cbCentri, @NonNull CheckBox cbHardcopy,
      @NonNull ImageView imgEdit, @NonNull LinearLayout linearLayoutData,
      @NonNull LinearLayout llMore, @NonNull RecyclerView outlabList,
      @NonNull EditText outlabtestsearch, @NonNull LinearLayout popProfileTestLl,
      @NonNull TextView poptab, @NonNull TextView profileTxt, @NonNull TextView rplHead,
      @NonNull EditText svTestsList12, @NonNull LinearLayout tableLl, @NonNull TextView testTxt,
      @NonNull RecyclerView tllTestslist, @NonNull TextView tvAppRate, @NonNull TextView tvMore,
      @NonNull TextView tvNote, @NonNull TextView tvTestName, @NonNull TextView tvb2crate,
      @NonNull TextView tvrplrate) {
    this.rootView = rootView;
    this.b2bRateAdm = b2bRateAdm;
    this.brandNameRtCal = brandNameRtCal;
    this.cbCentri = cbCentri;
    this.cbHardcopy = cbHardcopy;
    this.imgEdit = imgEdit;
    this.linearLayoutData = linearLayoutData;
    this.llMore = llMore;
    this.outlabList = outlabList;
    this.outlabtestsearch = outlabtestsearch;
    this.popProfileTestLl = popProfileTestLl;
    this.poptab = poptab;
    this.profileTxt = profileTxt;
    this.rplHead = rplHead;
    this.svTestsList12 = svTestsList12;
    this.tableLl = tableLl;
    this.testTxt = testTxt;
    this.tllTestslist = tllTestslist;
    this.tvAppRate = tvAppRate;
    this.tvMore = tvMore;
    this.tvNote = tvNote;
    this.tvTestName = tvTestName;
    this.tvb2crate = tvb2crate;
    this.tvrplrate = tvrplrate;
  }

  /**
   * Returns the same LinearLayout on every call, typed narrower than View so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not turned into layout parameters.
   * The caller must attach the returned view with parameters of its own.
   */
  @NonNull
  public static FragmentRatecalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters for that container type,
   * even when the view is not attached. When attachToParent is true, parent must be non-null
   * because it is used directly to add the view.
   */
  @NonNull
  public static FragmentRatecalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself below. That way inflate
    // returns the layout root rather than the parent, and the layout root is what bind needs to
    // cast.
    View root = inflater.inflate(R.layout.fragment_ratecal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces from bind here. If attachToParent was true, the view has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentRatecalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out, id names the view that
      // failed and not the last one that was found.
      id = R.id.b2b_rate_adm;
      // Searches the children of rootView, never rootView itself, and returns null if rootView is
      // not a ViewGroup. The result is cast to the declared type on assignment, so an id that
      // names a different widget class throws ClassCastException instead of breaking out.
      TextView b2bRateAdm = ViewBindings.findChildViewById(rootView, id);
      if (b2bRateAdm == null) {
        break missingId;
      }

      id = R.id.brand_name_rt_cal;
      Spinner brandNameRtCal = ViewBindings.findChildViewById(rootView, id);
      if (brandNameRtCal == null) {
        break missingId;
      }

      id = R.id.cb_centri;
      CheckBox cbCentri = ViewBindings.findChildViewById(rootView, id);
      if (cbCentri == null) {
        break missingId;
      }

      id = R.id.cb_hardcopy;
      CheckBox cbHardcopy = ViewBindings.findChildViewById(rootView, id);
      if (cbHardcopy == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.linear_layout_data;
      LinearLayout linearLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutData == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.outlab_list;
      RecyclerView outlabList = ViewBindings.findChildViewById(rootView, id);
      if (outlabList == null) {
        break missingId;
      }

      id = R.id.outlabtestsearch;
      EditText outlabtestsearch = ViewBindings.findChildViewById(rootView, id);
      if (outlabtestsearch == null) {
        break missingId;
      }

      id = R.id.pop_profile_test_ll;
      LinearLayout popProfileTestLl = ViewBindings.findChildViewById(rootView, id);
      if (popProfileTestLl == null) {
        break missingId;
      }

      id = R.id.poptab;
      TextView poptab = ViewBindings.findChildViewById(rootView, id);
      if (poptab == null) {
        break missingId;
      }

      id = R.id.profile_txt;
      TextView profileTxt = ViewBindings.findChildViewById(rootView, id);
      if (profileTxt == null) {
        break missingId;
      }

      id = R.id.rpl_head;
      TextView rplHead = ViewBindings.findChildViewById(rootView, id);
      if (rplHead == null) {
        break missingId;
      }

      id = R.id.sv_testsList12;
      EditText svTestsList12 = ViewBindings.findChildViewById(rootView, id);
      if (svTestsList12 == null) {
        break missingId;
      }

      id = R.id.table_ll;
      LinearLayout tableLl = ViewBindings.findChildViewById(rootView, id);
      if (tableLl == null) {
        break missingId;
      }

      id = R.id.test_txt;
      TextView testTxt = ViewBindings.findChildViewById(rootView, id);
      if (testTxt == null) {
        break missingId;
      }

      id = R.id.tllTestslist;
      RecyclerView tllTestslist = ViewBindings.findChildViewById(rootView, id);
      if (tllTestslist == null) {
        break missingId;
      }

      id = R.id.tvAppRate;
      TextView tvAppRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      id = R.id.tvb2crate;
      TextView tvb2crate = ViewBindings.findChildViewById(rootView, id);
      if (tvb2crate == null) {
        break missingId;
      }

      id = R.id.tvrplrate;
      TextView tvrplrate = ViewBindings.findChildViewById(rootView, id);
      if (tvrplrate == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root cast happens only here, so
      // a root of the wrong type fails after every child was found.
      return new FragmentRatecalBinding((LinearLayout) rootView, b2bRateAdm, brandNameRtCal,
          cbCentri, cbHardcopy, imgEdit, linearLayoutData, llMore, outlabList, outlabtestsearch,
          popProfileTestLl, poptab, profileTxt, rplHead, svTestsList12, tableLl, testTxt,
          tllTestslist, tvAppRate, tvMore, tvNote, tvTestName, tvb2crate, tvrplrate);
    }
    // Turns the failing id into its full resource name. For example, if b2b_rate_adm and
    // brand_name_rt_cal are found but cb_centri is not, id still holds R.id.cb_centri and the name
    // ends in id/cb_centri.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failure points at the layout rather
    // than at some later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
