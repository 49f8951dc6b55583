/*
 * Exposes the fragment_chn layout's RecyclerView, a nodata TextView and a date TextView, all under
 * a LinearLayout root. Both inflate overloads end in bind, which looks the three views up beneath
 * the root in that order. It builds the binding only when none is missing; otherwise it throws
 * with the name of the first absent ID.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentChnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chnRecycle;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public static FragmentChnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chn, parent, false);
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

  private FragmentChnBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chnRecycle,
      @NonNull TextView nodata, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.chnRecycle = chnRecycle;
    this.nodata = nodata;
    this.txtDate = txtDate;
  }

  @NonNull
  public static FragmentChnBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chn_recycle;
      // findChildViewById searches the root's descendants, not the root itself, so a root that
      // carried chn_recycle would not satisfy this lookup.
      RecyclerView chnRecycle = ViewBindings.findChildViewById(rootView, id);
      if (chnRecycle == null) {
        break missingId;
      }

      id = R.id.nodata;
      TextView nodata = ViewBindings.findChildViewById(rootView, id);
      if (nodata == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout throws ClassCastException here, even after all
      // three lookups have succeeded.
      return new FragmentChnBinding((LinearLayout) rootView, chnRecycle, nodata, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
