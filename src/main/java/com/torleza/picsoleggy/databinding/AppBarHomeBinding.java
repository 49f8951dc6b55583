/*
 * Gives typed access to the app_bar_home layout: a LinearLayout root containing a toolbar, two
 * ImageViews, a RelativeLayout, two LinearLayouts and four TextViews. inflate creates the tree and
 * delegates to bind, which resolves all ten child views by id in a fixed order. bind builds the
 * binding only when each view is present, so callers reach every view through a final field
 * without further lookups.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleza.picsoleggy.R;

public final class AppBarHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout linAppdownloadprogress;

  @NonNull
  public final LinearLayout linDownloadbtns;

  @NonNull
  public final RelativeLayout relAppUpdate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppUpdateMsg;

  @NonNull
  public final TextView tvAppUpdateheader;

  @NonNull
  public final TextView tvDownloadApp;

  @NonNull
  public final TextView tvLaterAppUpdate;

  /**
   * Assigns the root and the ten children unchanged. Because the constructor is private, only bind
   * can create an instance, and only after its null checks.
   */
  private AppBarHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAppIcon,
      @NonNull ImageView imgLogo, @NonNull LinearLayout linAppdownloadprogress,
      @NonNull LinearLayout linDownloadbtns, @NonNull RelativeLayout relAppUpdate,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppUpdateMsg,
      @NonNull TextView tvAppUpdateheader, @NonNull TextView tvDownloadApp,
      @NonNull TextView tvLaterAppUpdate) {
    this.rootView = rootView;
    this.imgAppIcon = imgAppIcon;
    this.imgLogo = imgLogo;
    this.linAppdownloadprogress = linAppdownloadprogress;
    this.linDownloadbtns = linDownloadbtns;
    this.relAppUpdate = relAppUpdate;
    this.toolbar = toolbar;
    this.tvAppUpdateMsg = tvAppUpdateMsg;
    this.tvAppUpdateheader = tvAppUpdateheader;
    this.tvDownloadApp = tvDownloadApp;
    this.tvLaterAppUpdate = tvLaterAppUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding over the freshly inflated root whether or not it was attached. Attaching
   * needs a non-null parent.
   */
  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own root. With true, the inflater
    // would hand back parent, so bind would search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in order, from img_AppIcon to tv_LaterAppUpdate. The first absent
   * one ends the search and is the one reported, even if later ones are missing too.
   */
  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    // Each failed check breaks here with id set to the view just sought. A successful run returns
    // from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.img_AppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lin_Appdownloadprogress;
      LinearLayout linAppdownloadprogress = ViewBindings.findChildViewById(rootView, id);
      if (linAppdownloadprogress == null) {
        break missingId;
      }

      id = R.id.lin_downloadbtns;
      LinearLayout linDownloadbtns = ViewBindings.findChildViewById(rootView, id);
      if (linDownloadbtns == null) {
        break missingId;
      }

      id = R.id.rel_AppUpdate;
      RelativeLayout relAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (relAppUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_AppUpdateMsg;
      TextView tvAppUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_AppUpdateheader;
      TextView tvAppUpdateheader = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateheader == null) {
        break missingId;
      }

      id = R.id.tv_DownloadApp;
      TextView tvDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadApp == null) {
        break missingId;
      }

      id = R.id.tv_LaterAppUpdate;
      TextView tvLaterAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterAppUpdate == null) {
        break missingId;
      }

      return new AppBarHomeBinding((LinearLayout) rootView, imgAppIcon, imgLogo,
          linAppdownloadprogress, linDownloadbtns, relAppUpdate, toolbar, tvAppUpdateMsg,
          tvAppUpdateheader, tvDownloadApp, tvLaterAppUpdate);
    }
    // Turns the failing integer id into its resource name. For example, if tv_DownloadApp is
    // absent, the message ends with that view's package-qualified entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
