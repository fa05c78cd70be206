/*
 * Holds typed references to the views of the fragment_watch layout, whose root is a
 * CoordinatorLayout. Among the bound children are an AppBarLayout, a CollapsingToolbarLayout, a
 * LockableNestedScrollView and a SportsVideoView, along with many ImageView, TextView,
 * FrameLayout, Guideline and plain View children. Inflation goes through the two inflate overloads
 * into bind. bind resolves each id in the order the fields are declared and stops at the first one
 * that is absent, naming it in the exception it throws. Once bind returns, every field refers to a
 * view of that one tree, and the binding keeps no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;
import com.obdevex.mpscoreboard.utils.LockableNestedScrollView;

public final class FragmentWatchBinding implements ViewBinding {
  /**
   * The root is kept private and typed as CoordinatorLayout. It is reached only through getRoot,
   * whose return type narrows ViewBinding's View to this class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The four dividers are held as plain View, so bind checks only that each id is present, not
   * which subclass the layout uses for it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A Guideline draws nothing. Holding it lets code move it at runtime, for example with
   * setGuidelinePercent, and other views constrained to it move with it.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView fanChatCounter;

  @NonNull
  public final FrameLayout fanchat;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final TextView gameOfTheWeek;

  @NonNull
  public final ImageView imgGameOfTheWeek;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  /**
   * This field is typed as LockableNestedScrollView, so a plain NestedScrollView declared under
   * nested_scroll_view passes the null check but fails with a ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final LockableNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noGamesToShow;

  @NonNull
  public final ImageView notification;

  /**
   * progressBar and videoProgressBar come from different ids, progress_bar and video_progress_bar,
   * and are separate DotProgressBar instances that must each exist in the layout.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ImageView share;

  /**
   * The binding only stores this reference and does not configure the view; any setup is left to
   * the code that uses the binding.
   */
  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * videoStartGuide and videoEndGuide are separate Guideline instances from startGuide and
   * endGuide, bound from their own ids.
   */
  @NonNull
  public final Guideline videoEndGuide;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final Guideline videoStartGuide;

  @NonNull
  public final FrameLayout viewBoxScore;

  @NonNull
  public final TextView viewBoxScoreLabel;

  @NonNull
  public final ImageView volume;

  @NonNull
  public final TextView weekLabel;

  /**
   * Views arrive in the same order as the fields, and bind passes them by position. Reordering
   * parameters without updating that call can silently swap views of the same type, such as the
   * four dividers or the four guidelines, with no compile error.
   */
  private FragmentWatchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull Guideline endGuide, @NonNull TextView fanChatCounter, @NonNull FrameLayout fanchat,
      @NonNull ImageView fullScreen, @NonNull TextView gameOfTheWeek,
      @NonNull ImageView imgGameOfTheWeek, @NonNull LinearLayout linearLayoutContainer,
      @NonNull LockableNestedScrollView nestedScrollView, @NonNull TextView noGamesToShow,
      @NonNull ImageView notification, @NonNull DotProgressBar progressBar,
      @NonNull ImageView share, @NonNull SportsVideoView sportsVideoView,
      @NonNull Guideline startGuide, @NonNull ImageView thumbnail, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout videoContainer, @NonNull Guideline videoEndGuide,
      @NonNull FrameLayout videoLayout, @NonNull FrameLayout videoOverlay,
      @NonNull ImageView videoPlayButton, @NonNull DotProgressBar videoProgressBar,
      @NonNull Guideline videoStartGuide, @NonNull FrameLayout viewBoxScore,
      @NonNull TextView viewBoxScoreLabel, @NonNull ImageView volume,
      @NonNull TextView weekLabel) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.endGuide = endGuide;
    this.fanChatCounter = fanChatCounter;
    this.fanchat = fanchat;
    this.fullScreen = fullScreen;
    this.gameOfTheWeek = gameOfTheWeek;
    this.imgGameOfTheWeek = imgGameOfTheWeek;
    this.linearLayoutContainer = linearLayoutContainer;
    this.nestedScrollView = nestedScrollView;
    this.noGamesToShow = noGamesToShow;
    this.notification = notification;
    this.progressBar = progressBar;
    this.share = share;
    this.sportsVideoView = sportsVideoView;
    this.startGuide = startGuide;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoEndGuide = videoEndGuide;
    this.videoLayout = videoLayout;
    this.videoOverlay = videoOverlay;
    this.videoPlayButton = videoPlayButton;
    this.videoProgressBar = videoProgressBar;
    this.videoStartGuide = videoStartGuide;
    this.viewBoxScore = viewBoxScore;
    this.viewBoxScoreLabel = viewBoxScoreLabel;
    this.volume = volume;
    this.weekLabel = weekLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent.
    // When attachToParent is true the root is added here instead, and parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so any break leaves it at the first id that failed.
    // Code after the block relies on this to name the missing view.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // The generic return of findChildViewById is inferred from the declared local type. A view
      // of a different class under this id passes the null check and fails with a
      // ClassCastException at this assignment.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.fan_chat_counter;
      TextView fanChatCounter = ViewBindings.findChildViewById(rootView, id);
      if (fanChatCounter == null) {
        break missingId;
      }

      // The fanchat id has no underscore, unlike fan_chat_counter, and both the field and the
      // lookup follow the id exactly as written in the layout.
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

      id = R.id.game_of_the_week;
      TextView gameOfTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (gameOfTheWeek == null) {
        break missingId;
      }

      id = R.id.img_game_of_the_week;
      ImageView imgGameOfTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (imgGameOfTheWeek == null) {
        break missingId;
      }

      id = R.id.linear_layout_container;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      LockableNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_games_to_show;
      TextView noGamesToShow = ViewBindings.findChildViewById(rootView, id);
      if (noGamesToShow == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // Ids such as progress_bar and toolbar are also looked up by other layouts' bindings. The
      // search runs only beneath this rootView, so the same R.id value resolves to this layout's
      // own view.
      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sports_video_view;
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_end_guide;
      Guideline videoEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoEndGuide == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      FrameLayout videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      DotProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_start_guide;
      Guideline videoStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoStartGuide == null) {
        break missingId;
      }

      id = R.id.view_box_score;
      FrameLayout viewBoxScore = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxScore == null) {
        break missingId;
      }

      id = R.id.view_box_score_label;
      TextView viewBoxScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxScoreLabel == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.week_label;
      TextView weekLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the final check. A tree whose root is any other type throws
      // a ClassCastException here, after all the child lookups have passed.
      return new FragmentWatchBinding((CoordinatorLayout) rootView, appbarLayout,
          collapsingToolbarLayout, divider1, divider2, divider3, divider4, endGuide, fanChatCounter,
          fanchat, fullScreen, gameOfTheWeek, imgGameOfTheWeek, linearLayoutContainer,
          nestedScrollView, noGamesToShow, notification, progressBar, share, sportsVideoView,
          startGuide, thumbnail, toolbar, videoContainer, videoEndGuide, videoLayout, videoOverlay,
          videoPlayButton, videoProgressBar, videoStartGuide, viewBoxScore, viewBoxScoreLabel,
          volume, weekLabel);
    }
    // If only week_label is absent, every earlier lookup succeeds and the message ends in
    // ":id/week_label". If both thumbnail and volume are absent, the message names thumbnail,
    // because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
