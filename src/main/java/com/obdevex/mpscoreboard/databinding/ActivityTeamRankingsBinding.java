/*
 * Inflates the team-rankings layout and exposes its views as final typed fields: two
 * DotProgressBars, a RecyclerView, a nested banner binding and a set of TextViews, ImageViews and
 * layouts. Control runs from either inflate overload into bind, and bind ends in the private
 * constructor. bind looks up every field's ID in a fixed order and stops at the first miss, so an
 * instance exists only when all views were found. Callers may also call bind directly on an
 * already inflated tree whose root is a ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityTeamRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Held as a nested binding rather than a raw view. bind wraps the found banner_ad view in it, so
   * the banner's own child views are reached through this object.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final DotProgressBar bottomProgressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView dropdownMenu;

  @NonNull
  public final LinearLayout horizontalLinearLayoutContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView movement;

  @NonNull
  public final TextView overall;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView rating;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView str;

  @NonNull
  public final ImageView sync;

  /**
   * Typed as plain View, so bind accepts any view class under this ID. The narrower-typed fields
   * instead throw a ClassCastException when a view of the wrong class sits under their ID.
   */
  @NonNull
  public final View teamBottomDivider;

  @NonNull
  public final TextView teamCounts;

  @NonNull
  public final View teamDivider;

  @NonNull
  public final TextView teamTag;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup
   * succeeded. Parameters follow the same alphabetical order as the fields, and reordering them
   * means changing the single call in bind.
   */
  private ActivityTeamRankingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull DotProgressBar bottomProgressBar, @NonNull ConstraintLayout container,
      @NonNull ImageView downArrow, @NonNull TextView dropdownMenu,
      @NonNull LinearLayout horizontalLinearLayoutContainer, @NonNull ImageView info,
      @NonNull ConstraintLayout main, @NonNull TextView movement, @NonNull TextView overall,
      @NonNull DotProgressBar progressBar, @NonNull TextView rating,
      @NonNull RecyclerView recyclerView, @NonNull ImageView share, @NonNull TextView str,
      @NonNull ImageView sync, @NonNull View teamBottomDivider, @NonNull TextView teamCounts,
      @NonNull View teamDivider, @NonNull TextView teamTag, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerAd = bannerAd;
    this.bottomProgressBar = bottomProgressBar;
    this.container = container;
    this.downArrow = downArrow;
    this.dropdownMenu = dropdownMenu;
    this.horizontalLinearLayoutContainer = horizontalLinearLayoutContainer;
    this.info = info;
    this.main = main;
    this.movement = movement;
    this.overall = overall;
    this.progressBar = progressBar;
    this.rating = rating;
    this.recyclerView = recyclerView;
    this.share = share;
    this.str = str;
    this.sync = sync;
    this.teamBottomDivider = teamBottomDivider;
    this.teamCounts = teamCounts;
    this.teamDivider = teamDivider;
    this.teamTag = teamTag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as main, because bind passes the cast root for both parameters.
    return rootView;
  }

  @NonNull
  public static ActivityTeamRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no parent layout params to apply, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent only shapes layout params, and
    // attaching happens in the next step. attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_team_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamRankingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself. Each null
      // result leaves the labelled block with id still set to the ID that missed, so no later view
      // is looked up.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Built as soon as the banner view is found. A later missing view still discards this
      // binding along with everything else.
      ItemBannerAdBinding bindingBannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.bottom_progress_bar;
      DotProgressBar bottomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      TextView dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.horizontal_linear_layout_container;
      LinearLayout horizontalLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Not looked up: the root itself is main. A root of another class fails this cast with a
      // ClassCastException, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.movement;
      TextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.overall;
      TextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.team_bottom_divider;
      View teamBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamBottomDivider == null) {
        break missingId;
      }

      id = R.id.team_counts;
      TextView teamCounts = ViewBindings.findChildViewById(rootView, id);
      if (teamCounts == null) {
        break missingId;
      }

      id = R.id.team_divider;
      View teamDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamDivider == null) {
        break missingId;
      }

      id = R.id.team_tag;
      TextView teamTag = ViewBindings.findChildViewById(rootView, id);
      if (teamTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, as the private rootView
      // behind getRoot and as the public main field.
      return new ActivityTeamRankingsBinding((ConstraintLayout) rootView, appBar, bindingBannerAd,
          bottomProgressBar, container, downArrow, dropdownMenu, horizontalLinearLayoutContainer,
          info, main, movement, overall, progressBar, rating, recyclerView, share, str, sync,
          teamBottomDivider, teamCounts, teamDivider, teamTag, toolbar);
    }
    // getResourceName gives the full name, e.g. com.obdevex.mpscoreboard:id/team_tag, so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown out of bind, so both inflate overloads pass it to their caller unchanged, and nothing
    // in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
