/*
 * Wraps the rate_cal_single_test layout, a LinearLayout root holding eleven ImageViews, two nested
 * LinearLayouts and three TextViews, and exposes each as a typed final field. An instance comes
 * either from inflate, which always ends in bind, or from passing an already inflated view
 * straight to bind. bind resolves every child by ID exactly once and the constructor only stores
 * what bind found, so callers read these fields instead of calling findViewById again. Nothing is
 * reassigned after construction, so one binding stays tied to one inflated view tree.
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

public final class RateCalSingleTestBinding implements ViewBinding {
  /**
   * Layout root; it is the same view bind received, cast to LinearLayout, and getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdta;

  @NonNull
  public final ImageView imgFloride;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgLithium;

  @NonNull
  public final ImageView imgOthers;

  @NonNull
  public final ImageView imgSerum;

  @NonNull
  public final ImageView imgSodium;

  @NonNull
  public final ImageView imgUrine;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivUnchecked;

  @NonNull
  public final LinearLayout linDesc;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final TextView testNameRateTxt;

  @NonNull
  public final TextView testRateCalTxt;

  @NonNull
  public final TextView txtB2crate;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check.
   */
  private RateCalSingleTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdta,
      @NonNull ImageView imgFloride, @NonNull ImageView imgInfo, @NonNull ImageView imgLithium,
      @NonNull ImageView imgOthers, @NonNull ImageView imgSerum, @NonNull ImageView imgSodium,
      @NonNull ImageView imgUrine, @NonNull ImageView ivChecked, @NonNull ImageView ivLocked,
      @NonNull ImageView ivUnchecked, @NonNull LinearLayout linDesc,
      @NonNull LinearLayout parentLl, @NonNull TextView testNameRateTxt,
      @NonNull TextView testRateCalTxt, @NonNull TextView txtB2crate) {
    this.rootView = rootView;
    this.imgEdta = imgEdta;
    this.imgFloride = imgFloride;
    this.imgInfo = imgInfo;
    this.imgLithium = imgLithium;
    this.imgOthers = imgOthers;
    this.imgSerum = imgSerum;
    this.imgSodium = imgSodium;
    this.imgUrine = imgUrine;
    this.ivChecked = ivChecked;
    this.ivLocked = ivLocked;
    this.ivUnchecked = ivUnchecked;
    this.linDesc = linDesc;
    this.parentLl = parentLl;
    this.testNameRateTxt = testNameRateTxt;
    this.testRateCalTxt = testRateCalTxt;
    this.txtB2crate = txtB2crate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static RateCalSingleTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout parameters built for that
   * container; attachment is always refused there. Calling addView afterwards keeps the inflated
   * root, not the parent, as the view passed to bind. parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static RateCalSingleTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_cal_single_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child in a fixed order and stops at the first one that is absent. Each ID
   * is written to id before its lookup, so when a lookup returns null and the block is left by
   * break, id still names the view that was missing. findChildViewById searches only the
   * descendants of rootView, never rootView itself.
   */
  @NonNull
  public static RateCalSingleTestBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break skips the constructor and falls through to the error path below, while
    // completing every lookup returns from inside the block.
    missingId: {
      id = R.id.img_edta;
      ImageView imgEdta = ViewBindings.findChildViewById(rootView, id);
      if (imgEdta == null) {
        break missingId;
      }

      id = R.id.img_floride;
      ImageView imgFloride = ViewBindings.findChildViewById(rootView, id);
      if (imgFloride == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_lithium;
      ImageView imgLithium = ViewBindings.findChildViewById(rootView, id);
      if (imgLithium == null) {
        break missingId;
      }

      id = R.id.img_others;
      ImageView imgOthers = ViewBindings.findChildViewById(rootView, id);
      if (imgOthers == null) {
        break missingId;
      }

      id = R.id.img_serum;
      ImageView imgSerum = ViewBindings.findChildViewById(rootView, id);
      if (imgSerum == null) {
        break missingId;
      }

      id = R.id.img_sodium;
      ImageView imgSodium = ViewBindings.findChildViewById(rootView, id);
      if (imgSodium == null) {
        break missingId;
      }

      id = R.id.img_urine;
      ImageView imgUrine = ViewBindings.findChildViewById(rootView, id);
      if (imgUrine == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = ViewBindings.findChildViewById(rootView, id);
      if (ivLocked == null) {
        break missingId;
      }

      id = R.id.iv_unchecked;
      ImageView ivUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnchecked == null) {
        break missingId;
      }

      id = R.id.lin_desc;
      LinearLayout linDesc = ViewBindings.findChildViewById(rootView, id);
      if (linDesc == null) {
        break missingId;
      }

      id = R.id.parent_ll;
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.test_name_rate_txt;
      TextView testNameRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (testNameRateTxt == null) {
        break missingId;
      }

      id = R.id.test_rate_cal_txt;
      TextView testRateCalTxt = ViewBindings.findChildViewById(rootView, id);
      if (testRateCalTxt == null) {
        break missingId;
      }

      id = R.id.txt_b2crate;
      TextView txtB2crate = ViewBindings.findChildViewById(rootView, id);
      if (txtB2crate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new RateCalSingleTestBinding((LinearLayout) rootView, imgEdta, imgFloride, imgInfo,
          imgLithium, imgOthers, imgSerum, imgSodium, imgUrine, ivChecked, ivLocked, ivUnchecked,
          linDesc, parentLl, testNameRateTxt, testRateCalTxt, txtB2crate);
    }
    // Example: if img_sodium is absent, id still holds R.id.img_sodium, getResourceName returns
    // its full package:id/img_sodium name, and the thrown message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
