/*
 * Wraps the team-detail screen's layout and exposes its views as typed final fields, so callers do
 * not repeat id lookups. Either inflate overload builds R.layout.activity_following_team_detail
 * and hands the new root to bind. bind resolves every required id under that root in a fixed order
 * and builds the object through the private constructor. The banner slot is held as its own
 * ItemBannerAdBinding rather than as a plain view, and the root itself doubles as clRootContent. A
 * missing id stops binding with a NullPointerException naming that id, so a returned instance has
 * every field set.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Every field is final and assigned once in the constructor, and each view field points into the
 * tree that getRoot returns.
 */
public final class ActivityFollowingTeamDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the tree only through getRoot; it is the same object that was passed
   * to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView adminLabel;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout athleteNameContainer;

  @NonNull
  public final ImageView back;

  /**
   * Holds a nested binding built from the view found under banner_ad, not a View, so the banner's
   * own views are reached through this object.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child with an id.
   */
  @NonNull
  public final CoordinatorLayout clRootContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final AppCompatTextView followerCount;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView makeFavorite;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ImageView schoolMascotImage;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView schoolName;

  @NonNull
  public final LinearLayout seasonContainer;

  @NonNull
  public final TextView seasonYear;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final AppCompatTextView sportName;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbarAthletedetails;

  @NonNull
  public final ImageView toolbarSchoolMascot;

  @NonNull
  public final TextView toolbarSchoolMascotText;

  @NonNull
  public final AppCompatTextView toolbarSchoolName;

  @NonNull
  public final AppCompatTextView toolbarSportName;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * was found.
   */
  private ActivityFollowingTeamDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView adminLabel, @NonNull Toolbar animToolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout athleteNameContainer,
      @NonNull ImageView back, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull CoordinatorLayout clRootContent, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flBackground, @NonNull AppCompatTextView followerCount,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView makeFavorite,
      @NonNull DotProgressBar progressBar, @NonNull ImageView schoolMascotImage,
      @NonNull TextView schoolMascotText, @NonNull AppCompatTextView schoolName,
      @NonNull LinearLayout seasonContainer, @NonNull TextView seasonYear, @NonNull ImageView share,
      @NonNull ImageView sportImage, @NonNull AppCompatTextView sportName,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout toolbarAthletedetails,
      @NonNull ImageView toolbarSchoolMascot, @NonNull TextView toolbarSchoolMascotText,
      @NonNull AppCompatTextView toolbarSchoolName, @NonNull AppCompatTextView toolbarSportName) {
    this.rootView = rootView;
    this.adminLabel = adminLabel;
    this.animToolbar = animToolbar;
    this.appBarLayout = appBarLayout;
    this.athleteNameContainer = athleteNameContainer;
    this.back = back;
    this.bannerAd = bannerAd;
    this.clRootContent = clRootContent;
    this.collapsingToolbar = collapsingToolbar;
    this.flBackground = flBackground;
    this.followerCount = followerCount;
    this.fragmentContainer = fragmentContainer;
    this.makeFavorite = makeFavorite;
    this.progressBar = progressBar;
    this.schoolMascotImage = schoolMascotImage;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.seasonContainer = seasonContainer;
    this.seasonYear = seasonYear;
    this.share = share;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.tabLayout = tabLayout;
    this.toolbarAthletedetails = toolbarAthletedetails;
    this.toolbarSchoolMascot = toolbarSchoolMascot;
    this.toolbarSchoolMascotText = toolbarSchoolMascotText;
    this.toolbarSchoolName = toolbarSchoolName;
    this.toolbarSportName = toolbarSportName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind received, which is the top of the inflated tree that holds every
    // other field's view.
    return rootView;
  }

  @NonNull
  public static ActivityFollowingTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout's own root
    // rather than the parent; attaching is done by hand below, so bind gets the same kind of root
    // in both cases.
    View root = inflater.inflate(R.layout.activity_following_team_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with a parent and false, the parent still supplies layout params but
    // the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingTeamDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id being searched,
    // and a full run returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.admin_label;
      // findChildViewById returns null when the id is absent; the typed assignment casts the
      // result, so a view with a matching id but another class throws ClassCastException instead
      // of breaking out.
      TextView adminLabel = ViewBindings.findChildViewById(rootView, id);
      if (adminLabel == null) {
        break missingId;
      }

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

      // The include is first looked up as a plain View, so a missing banner slot is reported here
      // as banner_ad before ItemBannerAdBinding.bind is called.
      id = R.id.banner_ad;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      ItemBannerAdBinding bindingBannerAd = ItemBannerAdBinding.bind(bannerAd);

      // The root is not looked up but cast, which throws ClassCastException when the layout's root
      // is not a CoordinatorLayout; this happens before the ids that follow are checked.
      CoordinatorLayout clRootContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.follower_count;
      AppCompatTextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.make_favorite;
      ImageView makeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (makeFavorite == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.school_mascot_image;
      ImageView schoolMascotImage = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotImage == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.school_name;
      AppCompatTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.season_container;
      LinearLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.season_year;
      TextView seasonYear = ViewBindings.findChildViewById(rootView, id);
      if (seasonYear == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      AppCompatTextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_athletedetails;
      ConstraintLayout toolbarAthletedetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAthletedetails == null) {
        break missingId;
      }

      id = R.id.toolbar_school_mascot;
      ImageView toolbarSchoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSchoolMascot == null) {
        break missingId;
      }

      id = R.id.toolbar_school_mascot_text;
      TextView toolbarSchoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSchoolMascotText == null) {
        break missingId;
      }

      id = R.id.toolbar_school_name;
      AppCompatTextView toolbarSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSchoolName == null) {
        break missingId;
      }

      id = R.id.toolbar_sport_name;
      AppCompatTextView toolbarSportName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSportName == null) {
        break missingId;
      }

      // The root is cast again for rootView, and that same object was already passed as
      // clRootContent, so both fields refer to one view; the argument order must match the
      // constructor's parameter order.
      return new ActivityFollowingTeamDetailBinding((CoordinatorLayout) rootView, adminLabel,
          animToolbar, appBarLayout, athleteNameContainer, back, bindingBannerAd, clRootContent,
          collapsingToolbar, flBackground, followerCount, fragmentContainer, makeFavorite,
          progressBar, schoolMascotImage, schoolMascotText, schoolName, seasonContainer, seasonYear,
          share, sportImage, sportName, tabLayout, toolbarAthletedetails, toolbarSchoolMascot,
          toolbarSchoolMascotText, toolbarSchoolName, toolbarSportName);
    }
    // Example: if admin_label through collapsing_toolbar all resolve but fl_background is absent,
    // id still holds R.id.fl_background, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first missing id, so any later missing ids go unreported until this one
    // is present in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
