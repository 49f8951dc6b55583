/*
 * Wraps the rpl_cpl_header_row layout: a LinearLayout root holding four TextViews, three nested
 * LinearLayouts and one ImageView, each exposed as a typed final field. inflate always ends in
 * bind, and bind must find all eight children below the root before the private constructor stores
 * them. If any child is missing, no binding is returned and an exception naming that view's
 * resource is thrown instead, so a caller never receives a partly filled binding.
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

public final class RplCplHeaderRowBinding implements ViewBinding {
  /**
   * Root of the inflated row; returned by getRoot and never null once bind has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commHeader;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parentQuestionLl;

  @NonNull
  public final LinearLayout respondLl;

  @NonNull
  public final ImageView triangleBottom;

  @NonNull
  public final TextView tvViewResponse;

  @NonNull
  public final LinearLayout viewResponseLl;

  private RplCplHeaderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView commHeader,
      @NonNull TextView date, @NonNull TextView name, @NonNull LinearLayout parentQuestionLl,
      @NonNull LinearLayout respondLl, @NonNull ImageView triangleBottom,
      @NonNull TextView tvViewResponse, @NonNull LinearLayout viewResponseLl) {
    this.rootView = rootView;
    this.commHeader = commHeader;
    this.date = date;
    this.name = name;
    this.parentQuestionLl = parentQuestionLl;
    this.respondLl = respondLl;
    this.triangleBottom = triangleBottom;
    this.tvViewResponse = tvViewResponse;
    this.viewResponseLl = viewResponseLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RplCplHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters and never attaches; addView does that
   * afterwards, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static RplCplHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rpl_cpl_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order commHeader, date, name, parent_question_ll, respond_ll,
   * triangle_bottom, tvViewResponse, view_response_ll, and stops at the first one that is absent.
   * Lookups cover descendants at any depth below rootView but not rootView itself.
   */
  @NonNull
  public static RplCplHeaderRowBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor; id then still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.commHeader;
      TextView commHeader = ViewBindings.findChildViewById(rootView, id);
      if (commHeader == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent_question_ll;
      LinearLayout parentQuestionLl = ViewBindings.findChildViewById(rootView, id);
      if (parentQuestionLl == null) {
        break missingId;
      }

      id = R.id.respond_ll;
      LinearLayout respondLl = ViewBindings.findChildViewById(rootView, id);
      if (respondLl == null) {
        break missingId;
      }

      id = R.id.triangle_bottom;
      ImageView triangleBottom = ViewBindings.findChildViewById(rootView, id);
      if (triangleBottom == null) {
        break missingId;
      }

      id = R.id.tvViewResponse;
      TextView tvViewResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvViewResponse == null) {
        break missingId;
      }

      id = R.id.view_response_ll;
      LinearLayout viewResponseLl = ViewBindings.findChildViewById(rootView, id);
      if (viewResponseLl == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RplCplHeaderRowBinding((LinearLayout) rootView, commHeader, date, name,
          parentQuestionLl, respondLl, triangleBottom, tvViewResponse, viewResponseLl);
    }
    // Example: if both respond_ll and triangle_bottom are absent, the break at respond_ll comes
    // first, so only respond_ll is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
