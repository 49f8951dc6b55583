/*
 * Binds the faq_title_name_single_view layout, a LinearLayout root holding a TextView,
 * faq_question, and an ImageView, img. Both inflate overloads end in bind. bind looks the two
 * views up in that order and throws with the resource name of the first one absent.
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

public final class FaqTitleNameSingleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqQuestion;

  @NonNull
  public final ImageView img;

  private FaqTitleNameSingleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faqQuestion, @NonNull ImageView img) {
    this.rootView = rootView;
    this.faqQuestion = faqQuestion;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqTitleNameSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqTitleNameSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for LayoutParams. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.faq_title_name_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqTitleNameSingleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // faq_question is searched first, so a layout missing both views reports faq_question, not
    // img.
    missingId: {
      id = R.id.faq_question;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new FaqTitleNameSingleViewBinding((LinearLayout) rootView, faqQuestion, img);
    }
    // id keeps the last ID tried. When only the image view is missing, the name comes out in the
    // form package:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
