/*
 * Gives typed access to the views of the fragment_entered layout, so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind checks each
 * required child by id and creates the binding only if all of them are found. Otherwise it throws,
 * naming the first id that is missing.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentEnteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view: bind casts rootView into it and does not look it up
   * by id.
   */
  @NonNull
  public final LinearLayout llMis;

  @NonNull
  public final TableLayout misTableAllDatasheets;

  @NonNull
  public final ScrollView ordersRecyclerview;

  @NonNull
  public final TableLayout tblMisTodaysDatasheets;

  private FragmentEnteredBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMis,
      @NonNull TableLayout misTableAllDatasheets, @NonNull ScrollView ordersRecyclerview,
      @NonNull TableLayout tblMisTodaysDatasheets) {
    this.rootView = rootView;
    this.llMis = llMis;
    this.misTableAllDatasheets = misTableAllDatasheets;
    this.ordersRecyclerview = ordersRecyclerview;
    this.tblMisTodaysDatasheets = tblMisTodaysDatasheets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_entered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnteredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if every child exists.
      LinearLayout llMis = (LinearLayout) rootView;

      id = R.id.mis_table_all_datasheets;
      TableLayout misTableAllDatasheets = ViewBindings.findChildViewById(rootView, id);
      if (misTableAllDatasheets == null) {
        break missingId;
      }

      id = R.id.orders_recyclerview;
      ScrollView ordersRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerview == null) {
        break missingId;
      }

      id = R.id.tbl_mis_todays_datasheets;
      TableLayout tblMisTodaysDatasheets = ViewBindings.findChildViewById(rootView, id);
      if (tblMisTodaysDatasheets == null) {
        break missingId;
      }

      return new FragmentEnteredBinding((LinearLayout) rootView, llMis, misTableAllDatasheets,
          ordersRecyclerview, tblMisTodaysDatasheets);
    }
    // This is reached only through break, so id still holds the lookup that returned null. For
    // example, if only the orders_recyclerview view is absent, id is R.id.orders_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
