/*
 * Holds direct, typed references to the views of the coach details screen layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload creates
 * R.layout.activity_coach_details and hands its root to bind. bind finds every required view by id
 * in a fixed order and calls the private constructor only when all of them are present. A missing
 * view stops construction with a NullPointerException naming that view's resource, so a returned
 * binding never holds a null field. The fields are final and set once, and the binding keeps no
 * other state.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Each public field is a view inside the tree under rootView; instances come only from bind, since
 * the constructor is private.
 */
public final class ActivityCoachDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind stores the same object in
   * clRootContent as well.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  /**
   * The included banner ad layout is held as its own binding class rather than as a bare View, so
   * callers reach it through that binding.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout bioContainer;

  @NonNull
  public final TextView biography;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clRootContent;

  @NonNull
  public final ConstraintLayout coachEditContainer;

  @NonNull
  public final ImageView coachEditImage;

  @NonNull
  public final ImageView coachImage;

  @NonNull
  public final AppCompatTextView coachInfo;

  @NonNull
  public final ConstraintLayout coachInfoContainer;

  @NonNull
  public final ImageView coachInfoImage;

  @NonNull
  public final TextView coachInfoLabel;

  @NonNull
  public final AppCompatTextView coachName;

  @NonNull
  public final ConstraintLayout coachNameContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView quickStats;

  @NonNull
  public final ConstraintLayout quickStatsContainer;

  @NonNull
  public final ImageView quickStatsImage;

  @NonNull
  public final RecyclerView recyclerViewAdminTeams;

  @NonNull
  public final RecyclerView recyclerViewQuickStats;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView socialMedia;

  @NonNull
  public final HorizontalScrollView socialMediaContainer;

  @NonNull
  public final LinearLayout socialMediaOverallContainer;

  @NonNull
  public final ImageView toolbarCoachImage;

  @NonNull
  public final AppCompatTextView toolbarCoachInfo;

  @NonNull
  public final AppCompatTextView toolbarCoachName;

  @NonNull
  public final ConstraintLayout toolbarCoachdetails;

  @NonNull
  public final ImageView twitter;

  private ActivityCoachDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull TextView bio,
      @NonNull LinearLayout bioContainer, @NonNull TextView biography,
      @NonNull CoordinatorLayout clRootContent, @NonNull ConstraintLayout coachEditContainer,
      @NonNull ImageView coachEditImage, @NonNull ImageView coachImage,
      @NonNull AppCompatTextView coachInfo, @NonNull ConstraintLayout coachInfoContainer,
      @NonNull ImageView coachInfoImage, @NonNull TextView coachInfoLabel,
      @NonNull AppCompatTextView coachName, @NonNull ConstraintLayout coachNameContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout dataContainer,
      @NonNull ImageView facebook, @NonNull FrameLayout flBackground,
      @NonNull DotProgressBar progressBar, @NonNull TextView quickStats,
      @NonNull ConstraintLayout quickStatsContainer, @NonNull ImageView quickStatsImage,
      @NonNull RecyclerView recyclerViewAdminTeams, @NonNull RecyclerView recyclerViewQuickStats,
      @NonNull NestedScrollView scrollView, @NonNull TextView socialMedia,
      @NonNull HorizontalScrollView socialMediaContainer,
      @NonNull LinearLayout socialMediaOverallContainer, @NonNull ImageView toolbarCoachImage,
      @NonNull AppCompatTextView toolbarCoachInfo, @NonNull AppCompatTextView toolbarCoachName,
      @NonNull ConstraintLayout toolbarCoachdetails, @NonNull ImageView twitter) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bannerAd = bannerAd;
    this.bio = bio;
    this.bioContainer = bioContainer;
    this.biography = biography;
    this.clRootContent = clRootContent;
    this.coachEditContainer = coachEditContainer;
    this.coachEditImage = coachEditImage;
    this.coachImage = coachImage;
    this.coachInfo = coachInfo;
    this.coachInfoContainer = coachInfoContainer;
    this.coachInfoImage = coachInfoImage;
    this.coachInfoLabel = coachInfoLabel;
    this.coachName = coachName;
    this.coachNameContainer = coachNameContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.dataContainer = dataContainer;
    this.facebook = facebook;
    this.flBackground = flBackground;
    this.progressBar = progressBar;
    this.quickStats = quickStats;
    this.quickStatsContainer = quickStatsContainer;
    this.quickStatsImage = quickStatsImage;
    this.recyclerViewAdminTeams = recyclerViewAdminTeams;
    this.recyclerViewQuickStats = recyclerViewQuickStats;
    this.scrollView = scrollView;
    this.socialMedia = socialMedia;
    this.socialMediaContainer = socialMediaContainer;
    this.socialMediaOverallContainer = socialMediaOverallContainer;
    this.toolbarCoachImage = toolbarCoachImage;
    this.toolbarCoachInfo = toolbarCoachInfo;
    this.toolbarCoachName = toolbarCoachName;
    this.toolbarCoachdetails = toolbarCoachdetails;
    this.twitter = twitter;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers that need that type avoid
   * a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root stays detached
   * for the caller to place, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCoachDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityCoachDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With false, LayoutInflater returns the
    // inflated root itself, which bind needs, while parent still supplies the layout params; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_coach_details, parent, false);
    // Attaching is done here by hand, so the new layout is appended as the last child of parent
    // and the binding still wraps the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every check, so a layout missing any required view fails at inflation rather
    // than later, when a field is first used.
    return bind(root);
  }

  /**
   * Also binds a view tree inflated elsewhere, but its root must be a CoordinatorLayout for the
   * casts below. A view found under one of these ids but of another class than its variable throws
   * ClassCastException at the assignment, because findChildViewById's return type is inferred from
   * the variable.
   */
  @NonNull
  public static ActivityCoachDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the exception below.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if anim_toolbar and app_bar_layout are found but back is not, id equals R.id.back
      // when the block is left.
      id = R.id.anim_toolbar;
      // findChildViewById searches the views below the root, not the root itself, and gives null
      // when none carries the id.
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Looked up as a plain View because the included layout decides its class; the next step
      // builds the nested binding from it, and that nested binding is what the bannerAd field
      // holds.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_container;
      LinearLayout bioContainer = ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.biography;
      TextView biography = ViewBindings.findChildViewById(rootView, id);
      if (biography == null) {
        break missingId;
      }

      // The root's own id cannot be found by a search that only looks below the root, so this
      // field is taken by casting rootView; no null check is needed because rootView itself is
      // non-null.
      CoordinatorLayout clRootContent = (CoordinatorLayout) rootView;

      id = R.id.coach_edit_container;
      ConstraintLayout coachEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachEditContainer == null) {
        break missingId;
      }

      id = R.id.coach_edit_image;
      ImageView coachEditImage = ViewBindings.findChildViewById(rootView, id);
      if (coachEditImage == null) {
        break missingId;
      }

      id = R.id.coach_image;
      ImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.coach_info;
      AppCompatTextView coachInfo = ViewBindings.findChildViewById(rootView, id);
      if (coachInfo == null) {
        break missingId;
      }

      id = R.id.coach_info_container;
      ConstraintLayout coachInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachInfoContainer == null) {
        break missingId;
      }

      id = R.id.coach_info_image;
      ImageView coachInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (coachInfoImage == null) {
        break missingId;
      }

      id = R.id.coach_info_label;
      TextView coachInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (coachInfoLabel == null) {
        break missingId;
      }

      id = R.id.coach_name;
      AppCompatTextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.coach_name_container;
      ConstraintLayout coachNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachNameContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quick_stats;
      TextView quickStats = ViewBindings.findChildViewById(rootView, id);
      if (quickStats == null) {
        break missingId;
      }

      id = R.id.quick_stats_container;
      ConstraintLayout quickStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickStatsContainer == null) {
        break missingId;
      }

      id = R.id.quick_stats_image;
      ImageView quickStatsImage = ViewBindings.findChildViewById(rootView, id);
      if (quickStatsImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_admin_teams;
      RecyclerView recyclerViewAdminTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdminTeams == null) {
        break missingId;
      }

      id = R.id.recycler_view_quick_stats;
      RecyclerView recyclerViewQuickStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuickStats == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.social_media;
      TextView socialMedia = ViewBindings.findChildViewById(rootView, id);
      if (socialMedia == null) {
        break missingId;
      }

      id = R.id.social_media_container;
      HorizontalScrollView socialMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaContainer == null) {
        break missingId;
      }

      id = R.id.social_media_overall_container;
      LinearLayout socialMediaOverallContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaOverallContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_coach_image;
      ImageView toolbarCoachImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoachImage == null) {
        break missingId;
      }

      id = R.id.toolbar_coach_info;
      AppCompatTextView toolbarCoachInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoachInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_coach_name;
      AppCompatTextView toolbarCoachName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoachName == null) {
        break missingId;
      }

      id = R.id.toolbar_coachdetails;
      ConstraintLayout toolbarCoachdetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCoachdetails == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the root and as
      // clRootContent, so both fields refer to one view.
      return new ActivityCoachDetailsBinding((CoordinatorLayout) rootView, animToolbar, appBarLayout,
          back, binding_bannerAd, bio, bioContainer, biography, clRootContent, coachEditContainer,
          coachEditImage, coachImage, coachInfo, coachInfoContainer, coachInfoImage, coachInfoLabel,
          coachName, coachNameContainer, collapsingToolbar, dataContainer, facebook, flBackground,
          progressBar, quickStats, quickStatsContainer, quickStatsImage, recyclerViewAdminTeams,
          recyclerViewQuickStats, scrollView, socialMedia, socialMediaContainer,
          socialMediaOverallContainer, toolbarCoachImage, toolbarCoachInfo, toolbarCoachName,
          toolbarCoachdetails, twitter);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name, such as com.obdevex.mpscoreboard:id/back, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if views looked up later are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
