/*
 * Binds the views of the activity_add_scoreboard layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller passes an already-built tree to bind directly. bind looks up every required
 * child by id in a fixed order, and only when all sixteen are found does it call the private
 * constructor. The fields are final, so each binding reflects one view tree for its whole life and
 * has to be rebuilt if that tree is replaced.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;

public final class ActivityAddScoreboardBinding implements ViewBinding {
  /**
   * Outermost view of the layout; it is private and reached only through getRoot, unlike the child
   * fields below, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addScoreboard;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final TextView onlyVarsitySportsLabel;

  @NonNull
  public final TextView scoreboardInfo;

  @NonNull
  public final TextView selectSortBy;

  @NonNull
  public final TextView selectSport;

  @NonNull
  public final TextView selectState;

  @NonNull
  public final TextView sortByLabel;

  @NonNull
  public final ConstraintLayout sportContainer;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportLabel;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView yourSelection;

  /**
   * Private, so an instance can only come from bind, which passes every argument as a non-null
   * view from the same tree.
   */
  private ActivityAddScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addScoreboard, @NonNull AppBarLayout appBar, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull TextView onlyVarsitySportsLabel,
      @NonNull TextView scoreboardInfo, @NonNull TextView selectSortBy,
      @NonNull TextView selectSport, @NonNull TextView selectState, @NonNull TextView sortByLabel,
      @NonNull ConstraintLayout sportContainer, @NonNull ImageView sportImage,
      @NonNull TextView sportLabel, @NonNull TextView stateLabel, @NonNull Toolbar toolbar,
      @NonNull TextView yourSelection) {
    this.rootView = rootView;
    this.addScoreboard = addScoreboard;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.onlyVarsitySportsLabel = onlyVarsitySportsLabel;
    this.scoreboardInfo = scoreboardInfo;
    this.selectSortBy = selectSortBy;
    this.selectSport = selectSport;
    this.selectState = selectState;
    this.sortByLabel = sortByLabel;
    this.sportContainer = sportContainer;
    this.sportImage = sportImage;
    this.sportLabel = sportLabel;
    this.stateLabel = stateLabel;
    this.toolbar = toolbar;
    this.yourSelection = yourSelection;
  }

  /**
   * Returns the object bind received, typed as ConstraintLayout because bind cast it at
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone tree: with no parent, the root element's layout attributes
   * are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityAddScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes can be resolved against it, but always with
    // attachToRoot false: with true, LayoutInflater would return the parent instead of the
    // inflated view, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_add_scoreboard, parent, false);
    // When attachToParent is true the parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScoreboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field-name order, so when several views are absent the earliest one is
    // reported; for example, with both sport_image and toolbar missing, id ends as sport_image and
    // the exception names that one.
    missingId: {
      id = R.id.add_scoreboard;
      TextView addScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (addScoreboard == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_overlay;
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.only_varsity_sports_label;
      TextView onlyVarsitySportsLabel = ViewBindings.findChildViewById(rootView, id);
      if (onlyVarsitySportsLabel == null) {
        break missingId;
      }

      id = R.id.scoreboard_info;
      TextView scoreboardInfo = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardInfo == null) {
        break missingId;
      }

      id = R.id.select_sort_by;
      TextView selectSortBy = ViewBindings.findChildViewById(rootView, id);
      if (selectSortBy == null) {
        break missingId;
      }

      id = R.id.select_sport;
      TextView selectSport = ViewBindings.findChildViewById(rootView, id);
      if (selectSport == null) {
        break missingId;
      }

      id = R.id.select_state;
      TextView selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.sort_by_label;
      TextView sortByLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortByLabel == null) {
        break missingId;
      }

      id = R.id.sport_container;
      ConstraintLayout sportContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportContainer == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_label;
      TextView sportLabel = ViewBindings.findChildViewById(rootView, id);
      if (sportLabel == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.your_selection;
      TextView yourSelection = ViewBindings.findChildViewById(rootView, id);
      if (yourSelection == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root type fails here
      // with a ClassCastException rather than the missing-view exception below.
      return new ActivityAddScoreboardBinding((ConstraintLayout) rootView, addScoreboard, appBar,
          bottomDivider, bottomOverlay, onlyVarsitySportsLabel, scoreboardInfo, selectSortBy,
          selectSport, selectState, sortByLabel, sportContainer, sportImage, sportLabel, stateLabel,
          toolbar, yourSelection);
    }
    // Only reached by a break; getResourceName gives the full name, such as
    // com.obdevex.mpscoreboard:id/toolbar, which makes the message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no reference was dereferenced, so code catching
    // this failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
