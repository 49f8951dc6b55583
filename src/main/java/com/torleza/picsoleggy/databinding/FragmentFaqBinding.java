/*
 * Binds the fragment_faq layout, which has a LinearLayout root and one required
 * ExpandableListView. inflate builds the tree, optionally adds it to a parent, and hands it to
 * bind. bind finds the list by id and wraps it together with the root, or throws an exception
 * naming the id if it is absent.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView faqListExpandable;

  private FragmentFaqBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView faqListExpandable) {
    this.rootView = rootView;
    this.faqListExpandable = faqListExpandable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only shapes the layout params. With attachToParent true
    // the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.faq_list_expandable;
      ExpandableListView faqListExpandable = ViewBindings.findChildViewById(rootView, id);
      if (faqListExpandable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds. A root of the wrong type
      // therefore surfaces as ClassCastException at this point, not earlier.
      return new FragmentFaqBinding((LinearLayout) rootView, faqListExpandable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
