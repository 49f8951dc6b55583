/*
 * Gives typed access to the three image views of the splash layout. Both inflate methods inflate
 * activity_splash without attaching it and pass the root to bind, which looks up img_splah,
 * leggylogo and thyrocarelogo in that order and builds the binding only when all three exist.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

/**
 * A view binding object for the layout activity_splash.xml.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSplah;

  @NonNull
  public final ImageView leggylogo;

  @NonNull
  public final ImageView thyrocarelogo;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSplah,
      @NonNull ImageView leggylogo, @NonNull ImageView thyrocarelogo) {
    this.rootView = rootView;
    this.imgSplah = imgSplah;
    this.leggylogo = leggylogo;
    this.thyrocarelogo = thyrocarelogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; addView below attaches it only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_splah;
      ImageView imgSplah = ViewBindings.findChildViewById(rootView, id);
      if (imgSplah == null) {
        break missingId;
      }

      id = R.id.leggylogo;
      ImageView leggylogo = ViewBindings.findChildViewById(rootView, id);
      if (leggylogo == null) {
        break missingId;
      }

      id = R.id.thyrocarelogo;
      ImageView thyrocarelogo = ViewBindings.findChildViewById(rootView, id);
      if (thyrocarelogo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, imgSplah, leggylogo, thyrocarelogo);
    }
    // Resolves the id to its full resource name so the exception message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
