/*
 * Holds final references to sixteen child views of the latest-detail filter layout. These include
 * an AppBarLayout, a Toolbar, TextViews, two nested ConstraintLayouts, a plain divider View and a
 * DotProgressBar. inflate builds the layout from its resource and passes the root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind resolves the ids one at a time in a
 * fixed order and constructs the binding only when none is missing. Otherwise it throws with the
 * name of the first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityLatestDetailFilterBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot. bind fills it by casting the passed root, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView apply;

  @NonNull
  public final View bottomDivider;

  /**
   * bottomOverlay and container are ConstraintLayouts found below the root like the other views.
   * They are distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The progress indicator has the DotProgressBar type. The layout must declare that class under
   * progress_bar, or the cast at the lookup fails.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView season;

  @NonNull
  public final TextView selectSeason;

  @NonNull
  public final TextView selectSortBy;

  @NonNull
  public final TextView selectState;

  @NonNull
  public final TextView selectTeamSize;

  @NonNull
  public final TextView sortByLabel;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final TextView teamSizeLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, and bind is its only caller, passing arguments in exactly this
   * order. Adding a view therefore means changing the fields, this signature and the call in bind
   * together.
   */
  private ActivityLatestDetailFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView apply, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull ConstraintLayout container,
      @NonNull DotProgressBar progressBar, @NonNull TextView reset, @NonNull TextView season,
      @NonNull TextView selectSeason, @NonNull TextView selectSortBy, @NonNull TextView selectState,
      @NonNull TextView selectTeamSize, @NonNull TextView sortByLabel, @NonNull TextView stateLabel,
      @NonNull TextView teamSizeLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.apply = apply;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.container = container;
    this.progressBar = progressBar;
    this.reset = reset;
    this.season = season;
    this.selectSeason = selectSeason;
    this.selectSortBy = selectSortBy;
    this.selectState = selectState;
    this.selectTeamSize = selectTeamSize;
    this.sortByLabel = sortByLabel;
    this.stateLabel = stateLabel;
    this.teamSizeLabel = teamSizeLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatestDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is used on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatestDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false even when attachToParent is true. A non-null parent still lets
    // LayoutInflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_latest_detail_filter, parent, false);
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatestDetailFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching. The break skips the constructor but keeps that
    // id, and the exception then reports it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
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

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // As with the other lookups, the result type comes from the local variable. A view under
      // progress_bar that is not a DotProgressBar throws a ClassCastException here instead of
      // returning null.
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.season;
      TextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.select_season;
      TextView selectSeason = ViewBindings.findChildViewById(rootView, id);
      if (selectSeason == null) {
        break missingId;
      }

      id = R.id.select_sort_by;
      TextView selectSortBy = ViewBindings.findChildViewById(rootView, id);
      if (selectSortBy == null) {
        break missingId;
      }

      id = R.id.select_state;
      TextView selectState = ViewBindings.findChildViewById(rootView, id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.select_team_size;
      TextView selectTeamSize = ViewBindings.findChildViewById(rootView, id);
      if (selectTeamSize == null) {
        break missingId;
      }

      id = R.id.sort_by_label;
      TextView sortByLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortByLabel == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.team_size_label;
      TextView teamSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all sixteen views resolved. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityLatestDetailFilterBinding((ConstraintLayout) rootView, appBar, apply,
          bottomDivider, bottomOverlay, container, progressBar, reset, season, selectSeason,
          selectSortBy, selectState, selectTeamSize, sortByLabel, stateLabel, teamSizeLabel,
          toolbar);
    }
    // The numeric id is turned into its full package:id/entry name, so the message says which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
