/*
 * Binds the faq_child_name_single_view layout, a LinearLayout root with a single required
 * TextView, faq_question_answer. Both inflate overloads end in bind, which returns a holder for
 * that view or throws naming its ID.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FaqChildNameSingleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqQuestionAnswer;

  private FaqChildNameSingleViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faqQuestionAnswer) {
    this.rootView = rootView;
    this.faqQuestionAnswer = faqQuestionAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqChildNameSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the layout_ attributes on its root
    // get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqChildNameSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_child_name_single_view, parent, false);
    // When this is true, parent must be non-null. The view was inflated unattached, so adding it
    // here attaches it once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqChildNameSingleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.faq_question_answer;
      TextView faqQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestionAnswer == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is checked only after faq_question_answer is
      // found.
      return new FaqChildNameSingleViewBinding((LinearLayout) rootView, faqQuestionAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
