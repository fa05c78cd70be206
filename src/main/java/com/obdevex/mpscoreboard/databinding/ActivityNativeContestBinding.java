/*
 * Builds or wraps the activity_native_contest view tree and holds a typed reference to each of its
 * required views, so callers reach them without lookups or casts. The inflate methods turn the
 * layout resource into views, add the root to a parent if asked, and then pass the root to bind.
 * bind finds each required child by id, wraps the banner_ad child in an ItemBannerAdBinding, and
 * builds the binding through the private constructor. If any id is absent, bind throws instead of
 * returning a partial object, so every public field is non-null once a binding exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.PlayerScreenMotionLayout;

/**
 * Only bind can create instances, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same view objects for its whole life, even if the tree
 * is later changed.
 */
public final class ActivityNativeContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerScreenMotionLayout adMainContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding rather than a view, so callers reach the banner's children through this
   * object's own fields.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final CoordinatorLayout clRootContent;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final View fakeViewForMascotAnimation;

  @NonNull
  public final TextView fanChatCounter;

  @NonNull
  public final FrameLayout fanchat;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final View playerBackgroundView;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SportsVideoView sportsVideoView2;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CardView team1MascotContainer;

  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final CardView team2MascotContainer;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout videoConstraintContainer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final TextView videoDate;

  /**
   * Guidelines are layout position markers that take part in ConstraintLayout constraints; they
   * are bound like any other child.
   */
  @NonNull
  public final Guideline videoEndGuide;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final Guideline videoStartGuide;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView volume;

  /**
   * Receives the views that bind has already found, in the same order as the arguments in bind's
   * return statement. Many parameters share a type (ImageView, TextView, FrameLayout), so swapped
   * arguments still compile but bind the wrong view. Adding a view means adding a field, a
   * parameter, an assignment here, a lookup in bind and an argument at the call, all in matching
   * positions.
   */
  private ActivityNativeContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerScreenMotionLayout adMainContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull CoordinatorLayout clRootContent,
      @NonNull ImageView close, @NonNull View divider, @NonNull ImageView expand,
      @NonNull View fakeViewForMascotAnimation, @NonNull TextView fanChatCounter,
      @NonNull FrameLayout fanchat, @NonNull ImageView fullScreen, @NonNull ImageView notification,
      @NonNull View playerBackgroundView, @NonNull ImageView progressBar,
      @NonNull FrameLayout progressBarContainer, @NonNull ImageView share,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SportsVideoView sportsVideoView2,
      @NonNull TextView subTitle, @NonNull TabLayout tabLayout,
      @NonNull CardView team1MascotContainer, @NonNull ImageView team1MascotImage,
      @NonNull TextView team1MascotText, @NonNull CardView team2MascotContainer,
      @NonNull ImageView team2MascotImage, @NonNull TextView team2MascotText,
      @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout videoConstraintContainer, @NonNull FrameLayout videoContainer,
      @NonNull TextView videoDate, @NonNull Guideline videoEndGuide,
      @NonNull LinearProgressIndicator videoProgress, @NonNull Guideline videoStartGuide,
      @NonNull ViewPager2 viewPager, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adMainContainer = adMainContainer;
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.clRootContent = clRootContent;
    this.close = close;
    this.divider = divider;
    this.expand = expand;
    this.fakeViewForMascotAnimation = fakeViewForMascotAnimation;
    this.fanChatCounter = fanChatCounter;
    this.fanchat = fanchat;
    this.fullScreen = fullScreen;
    this.notification = notification;
    this.playerBackgroundView = playerBackgroundView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.share = share;
    this.shimmerViewContainer = shimmerViewContainer;
    this.sportsVideoView2 = sportsVideoView2;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.team1MascotContainer = team1MascotContainer;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team2MascotContainer = team2MascotContainer;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
    this.title = title;
    this.toolbar = toolbar;
    this.videoConstraintContainer = videoConstraintContainer;
    this.videoContainer = videoContainer;
    this.videoDate = videoDate;
    this.videoEndGuide = videoEndGuide;
    this.videoProgress = videoProgress;
    this.videoStartGuide = videoStartGuide;
    this.viewPager = viewPager;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Meets the ViewBinding contract, so code that only knows ViewBinding can still reach the top
    // view of this tree.
    return rootView;
  }

  @NonNull
  public static ActivityNativeContestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach means the inflater has no container to build LayoutParams from.
    // Layout attributes set on the root element may therefore not be applied until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. This makes
    // the inflater return the inflated root itself rather than the parent, while a non-null parent
    // still supplies LayoutParams. If attachToParent were passed through, the returned view would
    // be the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_native_contest, parent, false);
    // The parent may be null only when attachToParent is false. With true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in the same lookups, so inflating and binding an existing view fail
    // the same way on a missing child.
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, not only from inflate. The view passed in must be the top
   * ConstraintLayout of this layout. Otherwise every lookup can succeed and the cast in the return
   * still throws ClassCastException.
   */
  @NonNull
  public static ActivityNativeContestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that was not found.
    int id;
    // Each step stores the id before its lookup, so when the block breaks, id still holds the id
    // that failed. For example, if the toolbar is missing, the lookups through title succeed, the
    // break happens with id equal to R.id.toolbar, and the message after the block names that
    // resource.
    missingId: {
      id = R.id.ad_main_container;
      // findChildViewById searches the descendants of rootView, and the local variable's type
      // fixes the expected class. A view with this id but of another class gives a
      // ClassCastException here, not a null and not the message below.
      PlayerScreenMotionLayout adMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (adMainContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Looked up as a plain View, because its typed fields come from the nested binding built on
      // the next step.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Built at this point so that the constructor receives a finished nested binding. The raw
      // banner view itself is not stored.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      // Lookups run in the same order as the fields. A new lookup can go anywhere inside the
      // block, but its argument position at the return must match the constructor.
      id = R.id.cl_root_content;
      CoordinatorLayout clRootContent = ViewBindings.findChildViewById(rootView, id);
      if (clRootContent == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.fake_view_for_mascot_animation;
      View fakeViewForMascotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fakeViewForMascotAnimation == null) {
        break missingId;
      }

      id = R.id.fan_chat_counter;
      TextView fanChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (fanChatCounter == null) {
        break missingId;
      }

      id = R.id.fanchat;
      FrameLayout fanchat = ViewBindings.findChildViewById(rootView, id);
      if (fanchat == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.player_background_view;
      View playerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (playerBackgroundView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The class of this view comes from an external video library. Any view under this id that
      // is not that class fails through the cast, not through the missing-view path.
      id = R.id.sports_video_view2;
      SportsVideoView sportsVideoView2 = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView2 == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container;
      CardView team1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image;
      ImageView team1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImage == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text;
      TextView team1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotText == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container;
      CardView team2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image;
      ImageView team2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImage == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_text;
      TextView team2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_constraint_container;
      ConstraintLayout videoConstraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoConstraintContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_date;
      TextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      id = R.id.video_end_guide;
      Guideline videoEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoEndGuide == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_start_guide;
      Guideline videoStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoStartGuide == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view. The cast relies on the root element of
      // activity_native_contest being a ConstraintLayout.
      return new ActivityNativeContestBinding((ConstraintLayout) rootView, adMainContainer,
          appBarLayout, binding_bannerAd, clRootContent, close, divider, expand,
          fakeViewForMascotAnimation, fanChatCounter, fanchat, fullScreen, notification,
          playerBackgroundView, progressBar, progressBarContainer, share, shimmerViewContainer,
          sportsVideoView2, subTitle, tabLayout, team1MascotContainer, team1MascotImage,
          team1MascotText, team2MascotContainer, team2MascotImage, team2MascotText, title, toolbar,
          videoConstraintContainer, videoContainer, videoDate, videoEndGuide, videoProgress,
          videoStartGuide, viewPager, volume);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying that name. No binding object is
    // returned in this case, so callers never see a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
