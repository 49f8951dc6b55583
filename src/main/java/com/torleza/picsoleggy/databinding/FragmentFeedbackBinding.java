/*
 * Binds the fragment_feedback layout: its RelativeLayout root plus fourteen required descendant
 * views. These are three RecyclerViews, three TextViews, three RatingBars, three LinearLayouts, a
 * Button and a ScrollView. Both inflate overloads delegate to bind, so every entry point goes
 * through the same validation. bind resolves the ids in a fixed order and builds the binding only
 * if each one is found; the first absent id ends binding with an exception that names it. The
 * fields are final and set once, so a binding always reflects the tree it was built from.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, exposed only through getRoot. bind takes it from its
   * argument rather than from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView brandQue;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llLme;

  @NonNull
  public final LinearLayout llLms;

  @NonNull
  public final RecyclerView lmeList;

  @NonNull
  public final TextView lmeQue;

  @NonNull
  public final RecyclerView lmsList;

  @NonNull
  public final TextView lmsQue;

  @NonNull
  public final RatingBar ratingBrand;

  @NonNull
  public final RatingBar ratingLme;

  @NonNull
  public final RatingBar ratingLms;

  @NonNull
  public final ScrollView scroll;

  /**
   * The constructor is private, so instances come only from bind, which passes a constructor
   * argument only after checking that it is non-null.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView brandList, @NonNull TextView brandQue, @NonNull Button btnSubmit,
      @NonNull LinearLayout llBrand, @NonNull LinearLayout llLme, @NonNull LinearLayout llLms,
      @NonNull RecyclerView lmeList, @NonNull TextView lmeQue, @NonNull RecyclerView lmsList,
      @NonNull TextView lmsQue, @NonNull RatingBar ratingBrand, @NonNull RatingBar ratingLme,
      @NonNull RatingBar ratingLms, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.brandList = brandList;
    this.brandQue = brandQue;
    this.btnSubmit = btnSubmit;
    this.llBrand = llBrand;
    this.llLme = llLme;
    this.llLms = llLms;
    this.lmeList = lmeList;
    this.lmeQue = lmeQue;
    this.lmsList = lmsList;
    this.lmsQue = lmsQue;
    this.ratingBrand = ratingBrand;
    this.ratingLme = ratingLme;
    this.ratingLms = ratingLms;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root's layout_ attributes get no parent-derived
    // params, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. The explicit addView below runs
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order of the fields and stop at the first failure. For example, if both
      // lme_list and scroll are absent, binding stops at lme_list and only that name is reported.
      id = R.id.brand_list;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      id = R.id.brand_que;
      TextView brandQue = ViewBindings.findChildViewById(rootView, id);
      if (brandQue == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_brand;
      LinearLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.ll_lme;
      LinearLayout llLme = ViewBindings.findChildViewById(rootView, id);
      if (llLme == null) {
        break missingId;
      }

      id = R.id.ll_lms;
      LinearLayout llLms = ViewBindings.findChildViewById(rootView, id);
      if (llLms == null) {
        break missingId;
      }

      id = R.id.lme_list;
      RecyclerView lmeList = ViewBindings.findChildViewById(rootView, id);
      if (lmeList == null) {
        break missingId;
      }

      id = R.id.lme_que;
      TextView lmeQue = ViewBindings.findChildViewById(rootView, id);
      if (lmeQue == null) {
        break missingId;
      }

      id = R.id.lms_list;
      RecyclerView lmsList = ViewBindings.findChildViewById(rootView, id);
      if (lmsList == null) {
        break missingId;
      }

      id = R.id.lms_que;
      TextView lmsQue = ViewBindings.findChildViewById(rootView, id);
      if (lmsQue == null) {
        break missingId;
      }

      id = R.id.rating_brand;
      RatingBar ratingBrand = ViewBindings.findChildViewById(rootView, id);
      if (ratingBrand == null) {
        break missingId;
      }

      id = R.id.rating_lme;
      RatingBar ratingLme = ViewBindings.findChildViewById(rootView, id);
      if (ratingLme == null) {
        break missingId;
      }

      id = R.id.rating_lms;
      RatingBar ratingLms = ViewBindings.findChildViewById(rootView, id);
      if (ratingLms == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The RelativeLayout cast is deferred until all fourteen lookups succeed. A root of another
      // type therefore fails here with ClassCastException, after the children have been found.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, brandList, brandQue, btnSubmit,
          llBrand, llLme, llLms, lmeList, lmeQue, lmsList, lmsQue, ratingBrand, ratingLme,
          ratingLms, scroll);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable identifier rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
