/*
 * Holds twelve named views of the fragment_communication layout under a RelativeLayout root:
 * FromCPL, ToCPL and addCommunication TextViews, two arrow ImageViews, an ExpandableListView, a
 * Toolbar and five LinearLayouts. inflate delegates to bind, and bind resolves the IDs one after
 * another, stopping at the first that is not found. Every field is final and set only by the
 * private constructor, which bind calls only after all twelve lookups succeed. A caller holding an
 * instance can therefore use every view without null checks.
 */
package com.torleza.picsoleggy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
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

public final class FragmentCommunicationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView FromCPL;

  @NonNull
  public final TextView ToCPL;

  @NonNull
  public final TextView addCommunication;

  @NonNull
  public final ImageView enterArrowEnter;

  @NonNull
  public final ImageView enterArrowEntered;

  @NonNull
  public final LinearLayout enterLlUnselected;

  @NonNull
  public final ExpandableListView expandlistcommunication;

  @NonNull
  public final LinearLayout llDataview;

  @NonNull
  public final LinearLayout llNorecords;

  @NonNull
  public final LinearLayout offlineImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout uncheckedEnteredLl;

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with it true would return the parent rather than
    // the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parameters follow the lookup order in bind. Several share a type, such as FromCPL and ToCPL,
   * so reordering one side without the other would swap views with no compile error.
   */
  private FragmentCommunicationBinding(@NonNull RelativeLayout rootView, @NonNull TextView FromCPL,
      @NonNull TextView ToCPL, @NonNull TextView addCommunication,
      @NonNull ImageView enterArrowEnter, @NonNull ImageView enterArrowEntered,
      @NonNull LinearLayout enterLlUnselected,
      @NonNull ExpandableListView expandlistcommunication, @NonNull LinearLayout llDataview,
      @NonNull LinearLayout llNorecords, @NonNull LinearLayout offlineImg, @NonNull Toolbar toolbar,
      @NonNull LinearLayout uncheckedEnteredLl) {
    this.rootView = rootView;
    this.FromCPL = FromCPL;
    this.ToCPL = ToCPL;
    this.addCommunication = addCommunication;
    this.enterArrowEnter = enterArrowEnter;
    this.enterArrowEntered = enterArrowEntered;
    this.enterLlUnselected = enterLlUnselected;
    this.expandlistcommunication = expandlistcommunication;
    this.llDataview = llDataview;
    this.llNorecords = llNorecords;
    this.offlineImg = offlineImg;
    this.toolbar = toolbar;
    this.uncheckedEnteredLl = uncheckedEnteredLl;
  }

  @NonNull
  public static FragmentCommunicationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides the error: if both FromCPL and toolbar were absent, id would still be
      // R.id.FromCPL at the break, and only that name reaches the message.
      id = R.id.FromCPL;
      TextView FromCPL = ViewBindings.findChildViewById(rootView, id);
      if (FromCPL == null) {
        break missingId;
      }

      id = R.id.ToCPL;
      TextView ToCPL = ViewBindings.findChildViewById(rootView, id);
      if (ToCPL == null) {
        break missingId;
      }

      id = R.id.addCommunication;
      TextView addCommunication = ViewBindings.findChildViewById(rootView, id);
      if (addCommunication == null) {
        break missingId;
      }

      id = R.id.enter_arrow_enter;
      ImageView enterArrowEnter = ViewBindings.findChildViewById(rootView, id);
      if (enterArrowEnter == null) {
        break missingId;
      }

      id = R.id.enter_arrow_entered;
      ImageView enterArrowEntered = ViewBindings.findChildViewById(rootView, id);
      if (enterArrowEntered == null) {
        break missingId;
      }

      id = R.id.enter_ll_unselected;
      LinearLayout enterLlUnselected = ViewBindings.findChildViewById(rootView, id);
      if (enterLlUnselected == null) {
        break missingId;
      }

      id = R.id.expandlistcommunication;
      ExpandableListView expandlistcommunication = ViewBindings.findChildViewById(rootView, id);
      if (expandlistcommunication == null) {
        break missingId;
      }

      id = R.id.ll_dataview;
      LinearLayout llDataview = ViewBindings.findChildViewById(rootView, id);
      if (llDataview == null) {
        break missingId;
      }

      id = R.id.ll_norecords;
      LinearLayout llNorecords = ViewBindings.findChildViewById(rootView, id);
      if (llNorecords == null) {
        break missingId;
      }

      id = R.id.offline_img;
      LinearLayout offlineImg = ViewBindings.findChildViewById(rootView, id);
      if (offlineImg == null) {
        break missingId;
      }

      // R.id.toolbar is also bound by fragment_compose_communication. The search is limited to
      // this root's descendants, so a toolbar elsewhere in the window is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unchecked_entered_ll;
      LinearLayout uncheckedEnteredLl = ViewBindings.findChildViewById(rootView, id);
      if (uncheckedEnteredLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a LinearLayout root would
      // throw ClassCastException here.
      return new FragmentCommunicationBinding((RelativeLayout) rootView, FromCPL, ToCPL,
          addCommunication, enterArrowEnter, enterArrowEntered, enterLlUnselected,
          expandlistcommunication, llDataview, llNorecords, offlineImg, toolbar, uncheckedEnteredLl);
    }
    // Reached only through a break, so id is the one ID that was not found; getResourceName turns
    // it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
