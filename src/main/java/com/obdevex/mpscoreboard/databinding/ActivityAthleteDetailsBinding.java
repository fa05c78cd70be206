/*
 * Binds the views of the activity_athlete_details layout, whose root is a CoordinatorLayout, to
 * typed fields. The inflate overloads build the tree and pass its root to bind, which checks each
 * required child by id and throws on the first missing one. Two fields differ from plain lookups:
 * bannerAd holds a nested ItemBannerAdBinding built from the included view, and clRootContent is
 * the root itself rather than a child. The result is fixed at construction, so a binding belongs
 * to exactly one inflated tree.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityAthleteDetailsBinding implements ViewBinding {
  /**
   * Same object as clRootContent; both come from the single rootView passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final AppCompatTextView athleteInfo;

  @NonNull
  public final AppCompatTextView athleteName;

  @NonNull
  public final ConstraintLayout athleteNameContainer;

  @NonNull
  public final ImageView back;

  /**
   * Holds the ItemBannerAdBinding that bind builds from the view with id banner_ad; the raw view
   * itself is not kept as a separate field.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  /**
   * Not looked up by id: bind assigns the root view to it, so it is never a child of rootView and
   * never reported as missing.
   */
  @NonNull
  public final CoordinatorLayout clRootContent;

  @NonNull
  public final TextView claimAthlete;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final AppCompatTextView followerCount;

  @NonNull
  public final ImageView imgMoreOptions;

  @NonNull
  public final ImageView profileClaimed;

  /**
   * Typed as the project's DotProgressBar; if the view with id progress_bar has another class, the
   * generic lookup in bind fails with a ClassCastException at assignment.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView toolbarAthleteImage;

  @NonNull
  public final AppCompatTextView toolbarAthleteInfo;

  @NonNull
  public final AppCompatTextView toolbarAthleteName;

  @NonNull
  public final ConstraintLayout toolbarAthletedetails;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances only come from bind, which supplies each argument non-null.
   */
  private ActivityAthleteDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView athleteImage, @NonNull AppCompatTextView athleteInfo,
      @NonNull AppCompatTextView athleteName, @NonNull ConstraintLayout athleteNameContainer,
      @NonNull ImageView back, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull CoordinatorLayout clRootContent, @NonNull TextView claimAthlete,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView edit,
      @NonNull FrameLayout flBackground, @NonNull ImageView follow,
      @NonNull AppCompatTextView followerCount, @NonNull ImageView imgMoreOptions,
      @NonNull ImageView profileClaimed, @NonNull DotProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull ImageView toolbarAthleteImage,
      @NonNull AppCompatTextView toolbarAthleteInfo, @NonNull AppCompatTextView toolbarAthleteName,
      @NonNull ConstraintLayout toolbarAthletedetails, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appBarLayout = appBarLayout;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athleteNameContainer = athleteNameContainer;
    this.back = back;
    this.bannerAd = bannerAd;
    this.clRootContent = clRootContent;
    this.claimAthlete = claimAthlete;
    this.collapsingToolbar = collapsingToolbar;
    this.edit = edit;
    this.flBackground = flBackground;
    this.follow = follow;
    this.followerCount = followerCount;
    this.imgMoreOptions = imgMoreOptions;
    this.profileClaimed = profileClaimed;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbarAthleteImage = toolbarAthleteImage;
    this.toolbarAthleteInfo = toolbarAthleteInfo;
    this.toolbarAthleteName = toolbarAthleteName;
    this.toolbarAthletedetails = toolbarAthletedetails;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree with no parent, so layout attributes on the root element are not
   * applied and nothing is attached.
   */
  @NonNull
  public static ActivityAthleteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthleteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root, not the parent;
    // attaching, when asked, is done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_athlete_details, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params inflate generated from parent, so attaching here
      // matches what attachToRoot true would have done.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthleteDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup searches the descendants of rootView; checks follow field-name order, so a tree
    // missing both edit and view_pager reports edit.
    missingId: {
      id = R.id.anim_toolbar;
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      AppCompatTextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      AppCompatTextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.athlete_name_container;
      ConstraintLayout athleteNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (athleteNameContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The included banner layout is found as a plain View first, so a missing include is
      // reported by its own id, banner_ad, like any other view.
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised while binding the banner stops
      // bind before claim_athlete or later ids are checked.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      // The cast happens mid-sequence and id is left at banner_ad, which is harmless because no
      // break follows before id is reassigned; a root that is not a CoordinatorLayout throws
      // ClassCastException here, before claim_athlete through view_pager are checked.
      CoordinatorLayout clRootContent = (CoordinatorLayout) rootView;

      id = R.id.claim_athlete;
      TextView claimAthlete = ViewBindings.findChildViewById(rootView, id);
      if (claimAthlete == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follower_count;
      AppCompatTextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.img_more_options;
      ImageView imgMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOptions == null) {
        break missingId;
      }

      id = R.id.profile_claimed;
      ImageView profileClaimed = ViewBindings.findChildViewById(rootView, id);
      if (profileClaimed == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_athlete_image;
      ImageView toolbarAthleteImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAthleteImage == null) {
        break missingId;
      }

      id = R.id.toolbar_athlete_info;
      AppCompatTextView toolbarAthleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAthleteInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_athlete_name;
      AppCompatTextView toolbarAthleteName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAthleteName == null) {
        break missingId;
      }

      id = R.id.toolbar_athletedetails;
      ConstraintLayout toolbarAthletedetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAthletedetails == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier one already succeeded;
      // getRoot and clRootContent therefore return the same object.
      return new ActivityAthleteDetailsBinding((CoordinatorLayout) rootView, animToolbar,
          appBarLayout, athleteImage, athleteInfo, athleteName, athleteNameContainer, back,
          binding_bannerAd, clRootContent, claimAthlete, collapsingToolbar, edit, flBackground,
          follow, followerCount, imgMoreOptions, profileClaimed, progressBar, tabLayout,
          toolbarAthleteImage, toolbarAthleteInfo, toolbarAthleteName, toolbarAthletedetails,
          viewPager);
    }
    // Reached only by a break; the message carries the full resource name, for example
    // com.obdevex.mpscoreboard:id/follow when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers wanting to handle a layout mismatch must catch
    // that type, while a wrong root type surfaces as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
