/*
 * Holds typed references to the views of the activity_test_details layout: a RelativeLayout root
 * with a toolbar, an expand button, a share image, and paired image and text views. Callers get an
 * instance through inflate or bind. inflate builds the view tree from the layout resource and
 * hands its root to bind, which looks up each required child by id and builds the object only when
 * every lookup succeeds. Once built, the fields are final and point into the same tree that
 * getRoot returns.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * once and never holds null.
 */
public final class ActivityTestDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so any other
   * root type fails with a ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExpand;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivB2b;

  @NonNull
  public final ImageView ivB2c;

  @NonNull
  public final ImageView ivClinical;

  @NonNull
  public final ImageView ivFasting;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final ImageView ivTat;

  @NonNull
  public final ImageView ivTech;

  @NonNull
  public final ImageView ivWho;

  @NonNull
  public final LinearLayout llTat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvB2b;

  @NonNull
  public final TextView tvB2c;

  @NonNull
  public final TextView tvClinical;

  @NonNull
  public final TextView tvFasting;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvTat;

  @NonNull
  public final TextView tvTech;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWho;

  /**
   * Stores the root and the twenty-one child views exactly as bind found them. It makes no checks
   * of its own and relies on bind having already rejected every null lookup.
   */
  private ActivityTestDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExpand,
      @NonNull ImageView imgShare, @NonNull ImageView ivB2b, @NonNull ImageView ivB2c,
      @NonNull ImageView ivClinical, @NonNull ImageView ivFasting, @NonNull ImageView ivSample,
      @NonNull ImageView ivTat, @NonNull ImageView ivTech, @NonNull ImageView ivWho,
      @NonNull LinearLayout llTat, @NonNull Toolbar toolbar, @NonNull TextView tvB2b,
      @NonNull TextView tvB2c, @NonNull TextView tvClinical, @NonNull TextView tvFasting,
      @NonNull TextView tvSample, @NonNull TextView tvTat, @NonNull TextView tvTech,
      @NonNull TextView tvTitle, @NonNull TextView tvWho) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.imgShare = imgShare;
    this.ivB2b = ivB2b;
    this.ivB2c = ivB2c;
    this.ivClinical = ivClinical;
    this.ivFasting = ivFasting;
    this.ivSample = ivSample;
    this.ivTat = ivTat;
    this.ivTech = ivTech;
    this.ivWho = ivWho;
    this.llTat = llTat;
    this.toolbar = toolbar;
    this.tvB2b = tvB2b;
    this.tvB2c = tvB2c;
    this.tvClinical = tvClinical;
    this.tvFasting = tvFasting;
    this.tvSample = tvSample;
    this.tvTat = tvTat;
    this.tvTech = tvTech;
    this.tvTitle = tvTitle;
    this.tvWho = tvWho;
  }

  /**
   * Returns the same RelativeLayout that bind received, so callers can attach or display the whole
   * tree through this one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: with no parent, the root gets no parent-derived layout
   * parameters and stays detached.
   */
  @NonNull
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. The returned binding always wraps the
   * inflated root, never the parent.
   */
  @NonNull
  public static ActivityTestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the new root. parent is still supplied so the root's layout
    // parameters are generated for that container.
    View root = inflater.inflate(R.layout.activity_test_details, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's own top view for bind.
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces from bind as an exception, so a layout lacking a required view
    // fails at this point rather than later, when a field is used.
    return bind(root);
  }

  /**
   * Checks the child views in a fixed order, from btn_expand to tv_who, and stops at the first one
   * absent from rootView's subtree. Nothing is built unless all twenty-one are found.
   */
  @NonNull
  public static ActivityTestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // A break out of this labeled block skips the constructor call and leaves id holding the id
    // that failed. A successful run returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.btn_expand;
      Button btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_b2b;
      ImageView ivB2b = ViewBindings.findChildViewById(rootView, id);
      if (ivB2b == null) {
        break missingId;
      }

      id = R.id.iv_b2c;
      ImageView ivB2c = ViewBindings.findChildViewById(rootView, id);
      if (ivB2c == null) {
        break missingId;
      }

      id = R.id.iv_clinical;
      ImageView ivClinical = ViewBindings.findChildViewById(rootView, id);
      if (ivClinical == null) {
        break missingId;
      }

      id = R.id.iv_fasting;
      ImageView ivFasting = ViewBindings.findChildViewById(rootView, id);
      if (ivFasting == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.iv_tat;
      ImageView ivTat = ViewBindings.findChildViewById(rootView, id);
      if (ivTat == null) {
        break missingId;
      }

      id = R.id.iv_tech;
      ImageView ivTech = ViewBindings.findChildViewById(rootView, id);
      if (ivTech == null) {
        break missingId;
      }

      id = R.id.iv_who;
      ImageView ivWho = ViewBindings.findChildViewById(rootView, id);
      if (ivWho == null) {
        break missingId;
      }

      id = R.id.ll_tat;
      LinearLayout llTat = ViewBindings.findChildViewById(rootView, id);
      if (llTat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_b2b;
      TextView tvB2b = ViewBindings.findChildViewById(rootView, id);
      if (tvB2b == null) {
        break missingId;
      }

      id = R.id.tv_b2c;
      TextView tvB2c = ViewBindings.findChildViewById(rootView, id);
      if (tvB2c == null) {
        break missingId;
      }

      id = R.id.tv_clinical;
      TextView tvClinical = ViewBindings.findChildViewById(rootView, id);
      if (tvClinical == null) {
        break missingId;
      }

      id = R.id.tv_fasting;
      TextView tvFasting = ViewBindings.findChildViewById(rootView, id);
      if (tvFasting == null) {
        break missingId;
      }

      id = R.id.tv_sample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tv_tat;
      TextView tvTat = ViewBindings.findChildViewById(rootView, id);
      if (tvTat == null) {
        break missingId;
      }

      id = R.id.tv_tech;
      TextView tvTech = ViewBindings.findChildViewById(rootView, id);
      if (tvTech == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_who;
      TextView tvWho = ViewBindings.findChildViewById(rootView, id);
      if (tvWho == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast assumes the layout's top element
      // is a RelativeLayout.
      return new ActivityTestDetailsBinding((RelativeLayout) rootView, btnExpand, imgShare, ivB2b,
          ivB2c, ivClinical, ivFasting, ivSample, ivTat, ivTech, ivWho, llTat, toolbar, tvB2b,
          tvB2c, tvClinical, tvFasting, tvSample, tvTat, tvTech, tvTitle, tvWho);
    }
    // getResourceName gives the full package:type/entry name for the failing id. For example, if
    // both iv_tat and tv_who were absent, only iv_tat is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
