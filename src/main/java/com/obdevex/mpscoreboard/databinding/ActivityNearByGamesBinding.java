/*
 * Binds the views of R.layout.activity_near_by_games to typed final fields. Both inflate methods
 * create the view tree and hand it to bind. bind checks nine children in a fixed order and either
 * returns a filled instance or throws, naming the first id that was not found.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityNearByGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView date;

  /**
   * A ConstraintLayout nested inside the root; it is a separate object from rootView and has its
   * own id.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Only the FragmentContainerView is bound; whatever fragment it hosts has to be reached through
   * a FragmentManager, not through this class.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView mapLocationLabel;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView searchThisArea;

  @NonNull
  public final TextView sport;

  private ActivityNearByGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView date,
      @NonNull ConstraintLayout footerLayout, @NonNull FragmentContainerView map,
      @NonNull TextView mapLocationLabel, @NonNull ImageView myLocation, @NonNull ImageView search,
      @NonNull TextView searchThisArea, @NonNull TextView sport) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.date = date;
    this.footerLayout = footerLayout;
    this.map = map;
    this.mapLocationLabel = mapLocationLabel;
    this.myLocation = myLocation;
    this.search = search;
    this.searchThisArea = searchThisArea;
    this.sport = sport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearByGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearByGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the new root is returned; attaching, when asked for, happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_near_by_games, parent, false);
    if (attachToParent) {
      // Runs before bind, so a view that fails binding is still left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearByGamesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing, and the message after the block reports it.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_location_label;
      TextView mapLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationLabel == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_this_area;
      TextView searchThisArea = ViewBindings.findChildViewById(rootView, id);
      if (searchThisArea == null) {
        break missingId;
      }

      id = R.id.sport;
      TextView sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityNearByGamesBinding((ConstraintLayout) rootView, backButton, date,
          footerLayout, map, mapLocationLabel, myLocation, search, searchThisArea, sport);
    }
    // Only the first missing id in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
