/*
 * Binds the views of fragment_scores, whose root is a CoordinatorLayout, to public final fields,
 * including three RecyclerViews, a SwipeRefreshLayout, a Toolbar and an AppBarLayout. Two of its
 * thirteen entries are nested bindings rather than views. The views found under banner_ad and
 * video_ad are passed to ItemBannerAdBinding.bind and ItemBannerVideoAdV2Binding.bind, so those
 * calls run as part of this bind. Both inflate overloads route through bind, which throws
 * NullPointerException for the first missing ID and otherwise calls the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;

public final class FragmentScoresBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, and
   * returned with that type by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the object that ItemBannerAdBinding.bind built from the banner_ad view, not the view
   * itself.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final View filterBgForShadow;

  @NonNull
  public final TextView gotItClick;

  @NonNull
  public final TextView noVisibleTeamsLabel;

  @NonNull
  public final RecyclerView recyclerViewContests;

  @NonNull
  public final RecyclerView recyclerViewDates;

  @NonNull
  public final RecyclerView recyclerViewScoreboards;

  @NonNull
  public final View shadowView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout tooltip;

  @NonNull
  public final ItemBannerVideoAdV2Binding videoAd;

  private FragmentScoresBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ItemBannerAdBinding bannerAd, @NonNull View filterBgForShadow, @NonNull TextView gotItClick, @NonNull TextView noVisibleTeamsLabel, @NonNull RecyclerView recyclerViewContests, @NonNull RecyclerView recyclerViewDates, @NonNull RecyclerView recyclerViewScoreboards, @NonNull View shadowView, @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar, @NonNull ConstraintLayout tooltip, @NonNull ItemBannerVideoAdV2Binding videoAd) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.filterBgForShadow = filterBgForShadow;
    this.gotItClick = gotItClick;
    this.noVisibleTeamsLabel = noVisibleTeamsLabel;
    this.recyclerViewContests = recyclerViewContests;
    this.recyclerViewDates = recyclerViewDates;
    this.recyclerViewScoreboards = recyclerViewScoreboards;
    this.shadowView = shadowView;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
    this.videoAd = videoAd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView, so bind
    // always sees the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoresBinding bind(@NonNull View rootView) {
    int id;
    // As in the other bindings, id tracks the lookup in progress. If toolbar is the first absent
    // ID, the break leaves id at R.id.toolbar, and tooltip and video_ad are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // handles its contents.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs before the remaining IDs are searched, so ItemBannerAdBinding.bind is called even
      // when filter_bg_for_shadow is missing as well; anything that call throws comes from its own
      // code and ends this method.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.filter_bg_for_shadow;
      View filterBgForShadow = ViewBindings.findChildViewById(rootView, id);
      if (filterBgForShadow == null) {
        break missingId;
      }

      id = R.id.got_it_click;
      TextView gotItClick = ViewBindings.findChildViewById(rootView, id);
      if (gotItClick == null) {
        break missingId;
      }

      id = R.id.no_visible_teams_label;
      TextView noVisibleTeamsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noVisibleTeamsLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view_contests;
      RecyclerView recyclerViewContests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContests == null) {
        break missingId;
      }

      id = R.id.recycler_view_dates;
      RecyclerView recyclerViewDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDates == null) {
        break missingId;
      }

      id = R.id.recycler_view_scoreboards;
      RecyclerView recyclerViewScoreboards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewScoreboards == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ConstraintLayout tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.video_ad;
      View videoAd = ViewBindings.findChildViewById(rootView, id);
      if (videoAd == null) {
        break missingId;
      }
      // Last step before construction. Like the banner, the video ad view is passed to its own
      // bind, so this binding is built only when both nested calls return.
      ItemBannerVideoAdV2Binding binding_videoAd = ItemBannerVideoAdV2Binding.bind(videoAd);

      // The root cast to CoordinatorLayout comes after every lookup, so a different root type
      // shows up as ClassCastException.
      return new FragmentScoresBinding((CoordinatorLayout) rootView, appBarLayout, binding_bannerAd, filterBgForShadow, gotItClick, noVisibleTeamsLabel, recyclerViewContests, recyclerViewDates, recyclerViewScoreboards, shadowView, swiperefresh, toolbar, tooltip, binding_videoAd);
    }
    // Reached only by a break, never after a nested bind throws, because that exception propagates
    // straight out of this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
