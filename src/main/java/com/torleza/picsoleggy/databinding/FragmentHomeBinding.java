/*
 * Binds the fragment_home layout: a LinearLayout root plus thirteen required views. These are two
 * Buttons, an EditText, three LinearLayouts, two HorizontalScrollViews and five TextViews. inflate
 * builds the tree, optionally attaches it, and always ends in bind. bind resolves every id in turn
 * and returns a binding only when none is missing, so each public field is guaranteed non-null. A
 * failed lookup ends in an exception naming the first absent id.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnTrack;

  @NonNull
  public final EditText edtSampleCount;

  @NonNull
  public final LinearLayout llNewDoc;

  @NonNull
  public final LinearLayout lnrImages;

  @NonNull
  public final LinearLayout lnrVialImages;

  @NonNull
  public final HorizontalScrollView scroll1;

  @NonNull
  public final HorizontalScrollView scroll2;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvChooseVial;

  @NonNull
  public final TextView tvFileSelected;

  @NonNull
  public final TextView tvNoFileChosen;

  @NonNull
  public final TextView txtVersion;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button btnTrack, @NonNull EditText edtSampleCount, @NonNull LinearLayout llNewDoc,
      @NonNull LinearLayout lnrImages, @NonNull LinearLayout lnrVialImages,
      @NonNull HorizontalScrollView scroll1, @NonNull HorizontalScrollView scroll2,
      @NonNull TextView tvChooseFile, @NonNull TextView tvChooseVial,
      @NonNull TextView tvFileSelected, @NonNull TextView tvNoFileChosen,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnTrack = btnTrack;
    this.edtSampleCount = edtSampleCount;
    this.llNewDoc = llNewDoc;
    this.lnrImages = lnrImages;
    this.lnrVialImages = lnrVialImages;
    this.scroll1 = scroll1;
    this.scroll2 = scroll2;
    this.tvChooseFile = tvChooseFile;
    this.tvChooseVial = tvChooseVial;
    this.tvFileSelected = tvFileSelected;
    this.tvNoFileChosen = tvNoFileChosen;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root with no parent layout params; adding it to the screen is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent contributes only layout params. Attaching happens on the next lines, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // R.id.btn_submit is also looked up by the fragment_feedback binding. Because each lookup is
      // scoped to its own rootView, each binding finds the button in its own tree.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The id is spelled btn_Track with a capital T. Resource ids are case-sensitive, so the
      // layout must declare it with exactly that spelling.
      id = R.id.btn_Track;
      Button btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.edt_sample_count;
      EditText edtSampleCount = ViewBindings.findChildViewById(rootView, id);
      if (edtSampleCount == null) {
        break missingId;
      }

      id = R.id.ll_new_doc;
      LinearLayout llNewDoc = ViewBindings.findChildViewById(rootView, id);
      if (llNewDoc == null) {
        break missingId;
      }

      id = R.id.lnrImages;
      LinearLayout lnrImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrImages == null) {
        break missingId;
      }

      id = R.id.lnrVialImages;
      LinearLayout lnrVialImages = ViewBindings.findChildViewById(rootView, id);
      if (lnrVialImages == null) {
        break missingId;
      }

      id = R.id.scroll1;
      HorizontalScrollView scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.scroll2;
      HorizontalScrollView scroll2 = ViewBindings.findChildViewById(rootView, id);
      if (scroll2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_file;
      TextView tvChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFile == null) {
        break missingId;
      }

      id = R.id.tv_choose_vial;
      TextView tvChooseVial = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseVial == null) {
        break missingId;
      }

      id = R.id.tv_file_selected;
      TextView tvFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSelected == null) {
        break missingId;
      }

      id = R.id.tv_no_file_chosen;
      TextView tvNoFileChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFileChosen == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed. A root of the
      // wrong type therefore throws ClassCastException here, not at the start of bind.
      return new FragmentHomeBinding((LinearLayout) rootView, btnSubmit, btnTrack, edtSampleCount,
          llNewDoc, lnrImages, lnrVialImages, scroll1, scroll2, tvChooseFile, tvChooseVial,
          tvFileSelected, tvNoFileChosen, txtVersion);
    }
    // Reached only by break, so id names the first view whose lookup returned null.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
