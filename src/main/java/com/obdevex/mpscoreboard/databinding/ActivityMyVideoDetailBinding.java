/*
 * Inflates the activity_my_video_detail layout and resolves 28 of its descendant views by ID into
 * typed final fields, so callers use fields instead of repeated findViewById lookups. Both inflate
 * overloads end in bind, which checks every required view before the private constructor runs. A
 * binding therefore exists only when all 28 views were found. The root must be a ConstraintLayout,
 * and getRoot returns it for setContentView or for adding to a container. Fields are set once and
 * never reassigned, so a binding stays tied to the view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Each field is assigned once in the constructor. The constructor is private, so the static
 * factories are the only way to get an instance.
 */
public final class ActivityMyVideoDetailBinding implements ViewBinding {
  /**
   * Kept private so that callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final TextView date;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final TextView posted;

  @NonNull
  public final View postedDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView share;

  /**
   * Typed as the library's SportsVideoView, so callers get the player view without casting it
   * themselves.
   */
  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView tagged;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final View videoDivider;

  @NonNull
  public final ConstraintLayout videoInfoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoPlayButton;

  /**
   * videoProgress and videoProgressBar are two distinct views of different types: a Material
   * LinearProgressIndicator here and the app's DotProgressBar below.
   */
  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView viewDescription;

  @NonNull
  public final TextView views;

  @NonNull
  public final TextView viewsLabel;

  @NonNull
  public final ImageView volume;

  /**
   * Receives views that bind has already checked for null. It does no checks of its own, which is
   * why only bind may call it.
   */
  private ActivityMyVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTimeRemaining, @NonNull TextView date,
      @NonNull View descriptionDivider, @NonNull TextView duration, @NonNull ImageView edit,
      @NonNull Guideline endGuide, @NonNull ImageView fullScreen, @NonNull TextView posted,
      @NonNull View postedDivider, @NonNull RecyclerView recyclerView, @NonNull ImageView share,
      @NonNull SportsVideoView sportsVideoView, @NonNull Guideline startGuide,
      @NonNull TextView tagged, @NonNull ImageView thumbnail, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout videoContainer, @NonNull View videoDivider,
      @NonNull ConstraintLayout videoInfoContainer, @NonNull FrameLayout videoLayout,
      @NonNull ImageView videoPlayButton, @NonNull LinearProgressIndicator videoProgress,
      @NonNull DotProgressBar videoProgressBar, @NonNull TextView videoTitle,
      @NonNull TextView viewDescription, @NonNull TextView views, @NonNull TextView viewsLabel,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adTimeRemaining = adTimeRemaining;
    this.date = date;
    this.descriptionDivider = descriptionDivider;
    this.duration = duration;
    this.edit = edit;
    this.endGuide = endGuide;
    this.fullScreen = fullScreen;
    this.posted = posted;
    this.postedDivider = postedDivider;
    this.recyclerView = recyclerView;
    this.share = share;
    this.sportsVideoView = sportsVideoView;
    this.startGuide = startGuide;
    this.tagged = tagged;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoDivider = videoDivider;
    this.videoInfoContainer = videoInfoContainer;
    this.videoLayout = videoLayout;
    this.videoPlayButton = videoPlayButton;
    this.videoProgress = videoProgress;
    this.videoProgressBar = videoProgressBar;
    this.videoTitle = videoTitle;
    this.viewDescription = viewDescription;
    this.views = views;
    this.viewsLabel = viewsLabel;
    this.volume = volume;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, which is the object
   * inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes have no container to resolve against, so
   * the container the caller later adds it to decides its layout params.
   */
  @NonNull
  public static ActivityMyVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMyVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // root's layout_* attributes without adding the view yet. Adding happens below, and only when
    // it is asked for.
    View root = inflater.inflate(R.layout.activity_my_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, for example one passed to setContentView.
   * Lookups run in a fixed order and stop at the first absent ID.
   */
  @NonNull
  public static ActivityMyVideoDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the view
    // that failed.
    int id;
    // Each break leaves this block early and skips the return, landing on the exception below.
    // Example: if date is absent, adTimeRemaining has passed, id equals R.id.date, and the message
    // ends in that ID's resource name, a package-qualified id/date.
    missingId: {
      id = R.id.ad_time_remaining;
      // findChildViewById searches beneath the root rather than the root itself. Its generic
      // return means that a view of the wrong class under this ID fails with a ClassCastException
      // at this assignment, rather than returning null.
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.posted_divider;
      View postedDivider = ViewBindings.findChildViewById(rootView, id);
      if (postedDivider == null) {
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

      id = R.id.tagged;
      TextView tagged = ViewBindings.findChildViewById(rootView, id);
      if (tagged == null) {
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

      id = R.id.video_divider;
      View videoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider == null) {
        break missingId;
      }

      id = R.id.video_info_container;
      ConstraintLayout videoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoContainer == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      DotProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.view_description;
      TextView viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.views_label;
      TextView viewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewsLabel == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all 28 lookups have succeeded.
      return new ActivityMyVideoDetailBinding((ConstraintLayout) rootView, adTimeRemaining, date,
          descriptionDivider, duration, edit, endGuide, fullScreen, posted, postedDivider,
          recyclerView, share, sportsVideoView, startGuide, tagged, thumbnail, toolbar,
          videoContainer, videoDivider, videoInfoContainer, videoLayout, videoPlayButton,
          videoProgress, videoProgressBar, videoTitle, viewDescription, views, viewsLabel, volume);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form so that the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view fails at bind time, instead of later
    // when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
