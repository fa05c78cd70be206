/*
 * Binds the fragment_following layout: inflate builds the views and hands the root to bind, which
 * resolves fifteen children by id and returns a binding only if all are present. One entry,
 * banner_ad, is an included layout, so bind wraps the found view in its own ItemBannerAdBinding
 * and stores that nested binding in place of a view. The rest are stored directly: an app bar, a
 * toolbar, a swipe-refresh container, two recycler views (one a FadingRecyclerView) and several
 * image and plain views. A missing id aborts the lookup and is reported by name in a
 * NullPointerException.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;
import com.obdevex.mpscoreboard.utils.FadingRecyclerView;

public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the nested binding built by ItemBannerAdBinding.bind over the banner_ad view, not the
   * view itself.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final ImageView coachTooltip;

  /**
   * editBgForShadow, filterBgForShadow, gotItClick and shadowView are typed as plain View, so bind
   * accepts any view class under those ids.
   */
  @NonNull
  public final View editBgForShadow;

  @NonNull
  public final ImageView fakeEdit;

  @NonNull
  public final ImageView fakeSearchIcon;

  @NonNull
  public final View filterBgForShadow;

  @NonNull
  public final View gotItClick;

  @NonNull
  public final DotProgressBar progressBar;

  /**
   * Declared as FadingRecyclerView while recyclerViewTeams stays a plain RecyclerView. The view
   * under recycler_view_athletes must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FadingRecyclerView recyclerViewAthletes;

  @NonNull
  public final RecyclerView recyclerViewTeams;

  @NonNull
  public final View shadowView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tooltip;

  private FragmentFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull ImageView coachTooltip, @NonNull View editBgForShadow, @NonNull ImageView fakeEdit,
      @NonNull ImageView fakeSearchIcon, @NonNull View filterBgForShadow,
      @NonNull View gotItClick, @NonNull DotProgressBar progressBar,
      @NonNull FadingRecyclerView recyclerViewAthletes, @NonNull RecyclerView recyclerViewTeams,
      @NonNull View shadowView, @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar,
      @NonNull ImageView tooltip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.coachTooltip = coachTooltip;
    this.editBgForShadow = editBgForShadow;
    this.fakeEdit = fakeEdit;
    this.fakeSearchIcon = fakeSearchIcon;
    this.filterBgForShadow = filterBgForShadow;
    this.gotItClick = gotItClick;
    this.progressBar = progressBar;
    this.recyclerViewAthletes = recyclerViewAthletes;
    this.recyclerViewTeams = recyclerViewTeams;
    this.shadowView = shadowView;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only lends layout parameters. addView below attaches the root,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in field order; the first null ends the block, so later views are never
    // looked up and only that id is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Looked up as a plain View because the binding built from it, not the view, is what gets
      // stored.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside ItemBannerAdBinding.bind
      // surfaces before coach_tooltip and the later ids are checked.
      ItemBannerAdBinding bannerAdBinding = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.coach_tooltip;
      ImageView coachTooltip = ViewBindings.findChildViewById(rootView, id);
      if (coachTooltip == null) {
        break missingId;
      }

      id = R.id.edit_bg_for_shadow;
      View editBgForShadow = ViewBindings.findChildViewById(rootView, id);
      if (editBgForShadow == null) {
        break missingId;
      }

      id = R.id.fake_edit;
      ImageView fakeEdit = ViewBindings.findChildViewById(rootView, id);
      if (fakeEdit == null) {
        break missingId;
      }

      id = R.id.fake_search_icon;
      ImageView fakeSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (fakeSearchIcon == null) {
        break missingId;
      }

      id = R.id.filter_bg_for_shadow;
      View filterBgForShadow = ViewBindings.findChildViewById(rootView, id);
      if (filterBgForShadow == null) {
        break missingId;
      }

      id = R.id.got_it_click;
      View gotItClick = ViewBindings.findChildViewById(rootView, id);
      if (gotItClick == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_athletes;
      FadingRecyclerView recyclerViewAthletes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAthletes == null) {
        break missingId;
      }

      id = R.id.recycler_view_teams;
      RecyclerView recyclerViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeams == null) {
        break missingId;
      }

      id = R.id.shadowView;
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
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast, and bannerAdBinding fills the
      // nested-binding slot.
      return new FragmentFollowingBinding((ConstraintLayout) rootView, appBarLayout, bannerAdBinding,
          coachTooltip, editBgForShadow, fakeEdit, fakeSearchIcon, filterBgForShadow, gotItClick,
          progressBar, recyclerViewAthletes, recyclerViewTeams, shadowView, swiperefresh, toolbar,
          tooltip);
    }
    // The message carries the full resource name, for example ending ":id/toolbar" when no toolbar
    // is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
