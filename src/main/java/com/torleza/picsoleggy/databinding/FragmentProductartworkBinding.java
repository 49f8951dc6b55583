/*
 * Binds the product artwork fragment layout, giving typed access to a search EditText and a
 * RecyclerView under a LinearLayout root. Both inflate overloads inflate fragment_productartwork
 * and defer to bind. bind resolves the two children by id in order and fails with a
 * NullPointerException naming the first missing one.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class FragmentProductartworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView productArtwork;

  private FragmentProductartworkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull RecyclerView productArtwork) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.productArtwork = productArtwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductartworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductartworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_productartwork, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductartworkBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The id keeps its mixed-case name edt_Search, so a layout id spelled any other way will not
      // be found and binding fails here.
      id = R.id.edt_Search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.product_artwork;
      RecyclerView productArtwork = ViewBindings.findChildViewById(rootView, id);
      if (productArtwork == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new FragmentProductartworkBinding((LinearLayout) rootView, edtSearch, productArtwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
