/*
 * Binds the four views of the fragment_shw_handbill layout, whose root is a RelativeLayout, to
 * non-null fields. inflate creates the tree and calls bind. bind looks up fab_add,
 * no_handbills_found, rec_handbill and textview_generated_handbills in that order and throws on
 * the first one that is missing, so an instance always holds all four.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentShwHandbillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the view with id fab_add must be a TextView or a subclass of it.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView fabAdd;

  @NonNull
  public final TextView noHandbillsFound;

  @NonNull
  public final RecyclerView recHandbill;

  @NonNull
  public final TextView textviewGeneratedHandbills;

  private FragmentShwHandbillBinding(@NonNull RelativeLayout rootView, @NonNull TextView fabAdd,
      @NonNull TextView noHandbillsFound, @NonNull RecyclerView recHandbill,
      @NonNull TextView textviewGeneratedHandbills) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.noHandbillsFound = noHandbillsFound;
    this.recHandbill = recHandbill;
    this.textviewGeneratedHandbills = textviewGeneratedHandbills;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShwHandbillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShwHandbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the RelativeLayout root is returned for bind to cast. Adding to
    // parent happens next, only when asked for, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shw_handbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShwHandbillBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fab_add;
      TextView fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.no_handbills_found;
      TextView noHandbillsFound = ViewBindings.findChildViewById(rootView, id);
      if (noHandbillsFound == null) {
        break missingId;
      }

      id = R.id.rec_handbill;
      RecyclerView recHandbill = ViewBindings.findChildViewById(rootView, id);
      if (recHandbill == null) {
        break missingId;
      }

      id = R.id.textview_generated_handbills;
      TextView textviewGeneratedHandbills = ViewBindings.findChildViewById(rootView, id);
      if (textviewGeneratedHandbills == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout.
      return new FragmentShwHandbillBinding((RelativeLayout) rootView, fabAdd, noHandbillsFound,
          recHandbill, textviewGeneratedHandbills);
    }
    // For example, if rec_handbill is the first missing view, id still holds R.id.rec_handbill and
    // the message ends in id/rec_handbill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
