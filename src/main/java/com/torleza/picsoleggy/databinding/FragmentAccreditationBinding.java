/*
 * Wraps the fragment_accreditation layout, whose LinearLayout root is the only view it exposes.
 * Its inflate overloads end in bind, which looks up no child views and just checks and casts the
 * root.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleza.picsoleggy.R;

public final class FragmentAccreditationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static FragmentAccreditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccreditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accreditation, parent, false);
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

  private FragmentAccreditationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentAccreditationBinding bind(@NonNull View rootView) {
    // No child IDs are resolved, so a null root is the only failure reported here, with the
    // parameter name as the message; a non-LinearLayout root fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAccreditationBinding((LinearLayout) rootView);
  }
}
