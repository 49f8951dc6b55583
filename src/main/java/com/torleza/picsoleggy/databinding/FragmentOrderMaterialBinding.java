/*
 * Binds fragment_order_material, whose LinearLayout root contains a RecyclerView and two Buttons,
 * and exposes those three views as final fields. inflate creates the layout detached, optionally
 * adds it to a parent, and passes it to bind. bind checks btn_submit, recycle and tv_total in that
 * order and throws on the first one that is missing.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentOrderMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Declared as a Button despite the tv prefix. The tv_total view in the layout must be a Button
   * or a subclass for the lookup result to be assigned here without a ClassCastException.
   */
  @NonNull
  public final Button tvTotal;

  private FragmentOrderMaterialBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView recycle, @NonNull Button tvTotal) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recycle = recycle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btn_submit is also an ID in the lead form layout. The lookup only searches under this
      // rootView, so the two views do not get mixed up.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      Button tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentOrderMaterialBinding((LinearLayout) rootView, btnSubmit, recycle, tvTotal);
    }
    // Example: if tv_total is absent, the btn_submit and recycle lookups pass, the third one
    // breaks, and the message names tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
