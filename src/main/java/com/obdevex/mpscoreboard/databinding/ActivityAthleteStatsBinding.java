/*
 * Wraps the activity_athlete_stats layout in an object with one final field per required view,
 * covering twenty-six views in all, including three RecyclerViews, a season Spinner and a nested
 * banner ad binding. Either inflate method builds the view tree and hands its root to bind. bind
 * searches for each id in the order written, stops at the first one that is absent, and throws
 * with that id's resource name. When every view is present, bind passes them positionally to the
 * private constructor, which stores them. getRoot returns the root that bind cast to
 * ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public final class ActivityAthleteStatsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is enforced by the cast in bind, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView athleteInfo;

  /**
   * A nested binding for the banner ad layout. Callers go through its fields for the banner's
   * views instead of looking them up under this root.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed only as View, so nothing beyond View methods is available through this field whatever
   * element the layout uses for divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fixedLinearLayout;

  @NonNull
  public final TextView fullStatsLeader;

  /**
   * Also typed only as View, separate from the fullStatsLeader TextView. A listener set on one
   * does not apply to the other.
   */
  @NonNull
  public final View fullStatsLeaderClick;

  /**
   * Held as a HorizontalScrollView, which by platform rule accepts a single direct child, so
   * content added to it must go inside that child.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  /**
   * The project's own DotProgressBar class, looked up by id like the platform widgets. The layout
   * element must be that class for the assignment to succeed.
   */
  @NonNull
  public final DotProgressBar progressBar;

  /**
   * One of three separate RecyclerViews, each with its own id. Each needs its own adapter and
   * layout manager, and none is shared with the other two.
   */
  @NonNull
  public final RecyclerView recyclerViewSports;

  @NonNull
  public final RecyclerView recyclerViewStatLeaders;

  @NonNull
  public final RecyclerView recyclerViewStatsGroup;

  @NonNull
  public final LinearLayout scrollableLinearLayout;

  @NonNull
  public final LinearLayout spinnerContainer;

  /**
   * The Spinner for the season choice. Its items and selection listener are not set here and must
   * be supplied by whoever uses the binding.
   */
  @NonNull
  public final Spinner spinnerSelectSeason;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final ConstraintLayout sportsContainer;

  @NonNull
  public final ImageView sportsIcon;

  @NonNull
  public final TextView stats;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final TextView statsLeader;

  @NonNull
  public final ConstraintLayout statsLeaderContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalTextLabel;

  @NonNull
  public final TextView viewStatDefinitions;

  /**
   * Called only from bind, after all twenty-six views were found. Many parameters share a type,
   * such as the TextViews, ConstraintLayouts and RecyclerViews, so swapping two of them in the
   * call still compiles but binds the wrong views. Add new views to this list, the fields and bind
   * in matching order.
   */
  private ActivityAthleteStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView athleteInfo,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull LinearLayout fixedLinearLayout,
      @NonNull TextView fullStatsLeader, @NonNull View fullStatsLeaderClick,
      @NonNull HorizontalScrollView horizontalScrollview, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerViewSports, @NonNull RecyclerView recyclerViewStatLeaders,
      @NonNull RecyclerView recyclerViewStatsGroup, @NonNull LinearLayout scrollableLinearLayout,
      @NonNull LinearLayout spinnerContainer, @NonNull Spinner spinnerSelectSeason,
      @NonNull TextView spinnerText, @NonNull ConstraintLayout sportsContainer,
      @NonNull ImageView sportsIcon, @NonNull TextView stats,
      @NonNull ConstraintLayout statsContainer, @NonNull TextView statsLeader,
      @NonNull ConstraintLayout statsLeaderContainer, @NonNull Toolbar toolbar,
      @NonNull TextView totalTextLabel, @NonNull TextView viewStatDefinitions) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.athleteInfo = athleteInfo;
    this.bannerAd = bannerAd;
    this.container = container;
    this.divider = divider;
    this.fixedLinearLayout = fixedLinearLayout;
    this.fullStatsLeader = fullStatsLeader;
    this.fullStatsLeaderClick = fullStatsLeaderClick;
    this.horizontalScrollview = horizontalScrollview;
    this.progressBar = progressBar;
    this.recyclerViewSports = recyclerViewSports;
    this.recyclerViewStatLeaders = recyclerViewStatLeaders;
    this.recyclerViewStatsGroup = recyclerViewStatsGroup;
    this.scrollableLinearLayout = scrollableLinearLayout;
    this.spinnerContainer = spinnerContainer;
    this.spinnerSelectSeason = spinnerSelectSeason;
    this.spinnerText = spinnerText;
    this.sportsContainer = sportsContainer;
    this.sportsIcon = sportsIcon;
    this.stats = stats;
    this.statsContainer = statsContainer;
    this.statsLeader = statsLeader;
    this.statsLeaderContainer = statsLeaderContainer;
    this.toolbar = toolbar;
    this.totalTextLabel = totalTextLabel;
    this.viewStatDefinitions = viewStatDefinitions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAthleteStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params cannot be generated from any container and are
    // left for whoever later adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthleteStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when a parent is given. LayoutInflater would otherwise return
    // the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_athlete_stats, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthleteStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block step records its id in id before the search. When a lookup returns null, the
    // break leaves id naming that view, and no later lookups run.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Found as a plain View first and only then wrapped by ItemBannerAdBinding.bind, so an
      // absent banner_ad is reported by this method with its own id.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      ItemBannerAdBinding bindingBannerAd = ItemBannerAdBinding.bind(bannerAd);

      // container is a ConstraintLayout inside the root, distinct from rootView itself. It must
      // have its own element with this id in the layout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fixed_linear_layout;
      LinearLayout fixedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLinearLayout == null) {
        break missingId;
      }

      id = R.id.full_stats_leader;
      TextView fullStatsLeader = ViewBindings.findChildViewById(rootView, id);
      if (fullStatsLeader == null) {
        break missingId;
      }

      // Looked up as View, so any element class works here. Only a missing id stops binding.
      id = R.id.full_stats_leader_click;
      View fullStatsLeaderClick = ViewBindings.findChildViewById(rootView, id);
      if (fullStatsLeaderClick == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_sports;
      RecyclerView recyclerViewSports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSports == null) {
        break missingId;
      }

      id = R.id.recycler_view_stat_leaders;
      RecyclerView recyclerViewStatLeaders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatLeaders == null) {
        break missingId;
      }

      id = R.id.recycler_view_stats_group;
      RecyclerView recyclerViewStatsGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatsGroup == null) {
        break missingId;
      }

      id = R.id.scrollable_linear_layout;
      LinearLayout scrollableLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLinearLayout == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      // Must resolve to a Spinner. A different widget class with this id fails at the assignment
      // rather than through the null check.
      id = R.id.spinner_select_season;
      Spinner spinnerSelectSeason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectSeason == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.sports_container;
      ConstraintLayout sportsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportsContainer == null) {
        break missingId;
      }

      id = R.id.sports_icon;
      ImageView sportsIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportsIcon == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_container;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stats_leader;
      TextView statsLeader = ViewBindings.findChildViewById(rootView, id);
      if (statsLeader == null) {
        break missingId;
      }

      id = R.id.stats_leader_container;
      ConstraintLayout statsLeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsLeaderContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_text_label;
      TextView totalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTextLabel == null) {
        break missingId;
      }

      id = R.id.view_stat_definitions;
      TextView viewStatDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (viewStatDefinitions == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The arguments follow the constructor's
      // parameter order one for one, and bindingBannerAd is passed in place of the raw bannerAd
      // view.
      return new ActivityAthleteStatsBinding((ConstraintLayout) rootView, appBar, athleteInfo,
          bindingBannerAd, container, divider, fixedLinearLayout, fullStatsLeader,
          fullStatsLeaderClick, horizontalScrollview, progressBar, recyclerViewSports,
          recyclerViewStatLeaders, recyclerViewStatsGroup, scrollableLinearLayout, spinnerContainer,
          spinnerSelectSeason, spinnerText, sportsContainer, sportsIcon, stats, statsContainer,
          statsLeader, statsLeaderContainer, toolbar, totalTextLabel, viewStatDefinitions);
    }
    // getResourceName gives the full resource name of the failing id. A layout without
    // view_stat_definitions produces a message ending in id/view_stat_definitions.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind need no throws clause, and a layout missing a required view
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
