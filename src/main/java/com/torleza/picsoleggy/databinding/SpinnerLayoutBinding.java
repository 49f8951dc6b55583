/*
 * Wraps the spinner_layout layout, whose root is a single TextView. rootView and spinnerTarget
 * refer to that one view, so getRoot and spinnerTarget are interchangeable.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleza.picsoleggy.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final TextView spinnerTarget;

  private SpinnerLayoutBinding(@NonNull TextView rootView, @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    this.spinnerTarget = spinnerTarget;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is needed because the target is the root itself. The null check gives a
   * NullPointerException labeled rootView, and both casts throw ClassCastException if the root is
   * not a TextView.
   */
  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView spinnerTarget = (TextView) rootView;

    return new SpinnerLayoutBinding((TextView) rootView, spinnerTarget);
  }
}
