/*
 * Gives typed access to seventeen views of the fragment_compose_communication layout under a
 * LinearLayout root: an EditText, a Spinner, two RadioButtons, two Buttons, four ImageViews, four
 * LinearLayouts, two TextViews and a Toolbar. Inflation goes through bind, which checks each ID in
 * turn below the root and constructs the binding only after all seventeen are present. Any missing
 * ID ends construction with a NullPointerException naming that ID, so no partly bound instance
 * exists.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentComposeCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText commuTXT;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivTickImg;

  @NonNull
  public final ImageView ivTickVoice;

  @NonNull
  public final LinearLayout llUpImage;

  @NonNull
  public final LinearLayout llUpVoice;

  @NonNull
  public final LinearLayout offlineImg;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final RadioButton rdAudio;

  @NonNull
  public final RadioButton rdImage;

  @NonNull
  public final Button sendcomm;

  @NonNull
  public final Spinner spinnercomm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUpImage;

  @NonNull
  public final TextView tvUpVoice;

  @NonNull
  public static FragmentComposeCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The manual addView that follows
    // keeps bind working on the inflated root itself, since inflating with attachToRoot true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_compose_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentComposeCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReset, @NonNull EditText commuTXT, @NonNull ImageView ivPlayAudio,
      @NonNull ImageView ivPreview, @NonNull ImageView ivTickImg, @NonNull ImageView ivTickVoice,
      @NonNull LinearLayout llUpImage, @NonNull LinearLayout llUpVoice,
      @NonNull LinearLayout offlineImg, @NonNull LinearLayout parentLl,
      @NonNull RadioButton rdAudio, @NonNull RadioButton rdImage, @NonNull Button sendcomm,
      @NonNull Spinner spinnercomm, @NonNull Toolbar toolbar, @NonNull TextView tvUpImage,
      @NonNull TextView tvUpVoice) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.commuTXT = commuTXT;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPreview = ivPreview;
    this.ivTickImg = ivTickImg;
    this.ivTickVoice = ivTickVoice;
    this.llUpImage = llUpImage;
    this.llUpVoice = llUpVoice;
    this.offlineImg = offlineImg;
    this.parentLl = parentLl;
    this.rdAudio = rdAudio;
    this.rdImage = rdImage;
    this.sendcomm = sendcomm;
    this.spinnercomm = spinnercomm;
    this.toolbar = toolbar;
    this.tvUpImage = tvUpImage;
    this.tvUpVoice = tvUpVoice;
  }

  @NonNull
  public static FragmentComposeCommunicationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Seventeen lookups run in this order. With btn_reset present but commuTXT absent, the block
      // exits on the second check and the other fifteen IDs are never searched.
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.commuTXT;
      EditText commuTXT = ViewBindings.findChildViewById(rootView, id);
      if (commuTXT == null) {
        break missingId;
      }

      id = R.id.iv_playAudio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_tick_img;
      ImageView ivTickImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTickImg == null) {
        break missingId;
      }

      id = R.id.iv_tick_voice;
      ImageView ivTickVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivTickVoice == null) {
        break missingId;
      }

      id = R.id.ll_upImage;
      LinearLayout llUpImage = ViewBindings.findChildViewById(rootView, id);
      if (llUpImage == null) {
        break missingId;
      }

      id = R.id.ll_upVoice;
      LinearLayout llUpVoice = ViewBindings.findChildViewById(rootView, id);
      if (llUpVoice == null) {
        break missingId;
      }

      // offline_img and toolbar reuse IDs that fragment_communication also binds. Each lookup is
      // scoped to this root, so the same ID resolves to this layout's own view.
      id = R.id.offline_img;
      LinearLayout offlineImg = ViewBindings.findChildViewById(rootView, id);
      if (offlineImg == null) {
        break missingId;
      }

      id = R.id.parent_ll;
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.rd_audio;
      RadioButton rdAudio = ViewBindings.findChildViewById(rootView, id);
      if (rdAudio == null) {
        break missingId;
      }

      id = R.id.rd_image;
      RadioButton rdImage = ViewBindings.findChildViewById(rootView, id);
      if (rdImage == null) {
        break missingId;
      }

      id = R.id.sendcomm;
      Button sendcomm = ViewBindings.findChildViewById(rootView, id);
      if (sendcomm == null) {
        break missingId;
      }

      id = R.id.spinnercomm;
      Spinner spinnercomm = ViewBindings.findChildViewById(rootView, id);
      if (spinnercomm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_UpImage;
      TextView tvUpImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpImage == null) {
        break missingId;
      }

      id = R.id.tv_UpVoice;
      TextView tvUpVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVoice == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Several share a type, such as the four
      // ImageViews, so a swap would compile and bind the wrong view.
      return new FragmentComposeCommunicationBinding((LinearLayout) rootView, btnReset, commuTXT,
          ivPlayAudio, ivPreview, ivTickImg, ivTickVoice, llUpImage, llUpVoice, offlineImg, parentLl,
          rdAudio, rdImage, sendcomm, spinnercomm, toolbar, tvUpImage, tvUpVoice);
    }
    // id keeps the value assigned just before the failed lookup, e.g. R.id.tv_UpVoice if only the
    // last view is missing, and that name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
