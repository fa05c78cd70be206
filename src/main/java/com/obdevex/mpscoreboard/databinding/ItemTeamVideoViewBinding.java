/*
 * Gives typed access to the seventeen views of a video player layout, built around a
 * SportsVideoView with its images, buttons, progress indicators, frames and two guidelines. Here
 * inflate always adds the layout's views straight into a caller-supplied parent and then runs bind
 * on that parent. The parent itself therefore becomes the root that getRoot returns. bind needs
 * every view to be present, checks them in field order and throws for the first one missing. No
 * single-argument inflate exists, because a parent is required.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ItemTeamVideoViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was passed to bind, usually the parent
   * given to inflate; it is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final TextView duration;

  /**
   * endGuide and startGuide are still required lookups, so deleting either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Comes from the uvpvideowrapper library. The view under this id must be a SportsVideoView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView teamAdTimeRemaining;

  @NonNull
  public final LinearProgressIndicator teamVideoProgress;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoPhoto;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final ImageView volume;

  private ItemTeamVideoViewBinding(@NonNull View rootView, @NonNull View bgGradient,
      @NonNull TextView duration, @NonNull Guideline endGuide, @NonNull ImageView fullScreen,
      @NonNull ConstraintLayout rootContainer, @NonNull SportsVideoView sportsVideoView,
      @NonNull Guideline startGuide, @NonNull TextView teamAdTimeRemaining,
      @NonNull LinearProgressIndicator teamVideoProgress, @NonNull ImageView thumbnail,
      @NonNull ConstraintLayout videoContainer, @NonNull FrameLayout videoLayout,
      @NonNull FrameLayout videoOverlay, @NonNull ImageView videoPhoto,
      @NonNull ImageView videoPlayButton, @NonNull DotProgressBar videoProgressBar,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.duration = duration;
    this.endGuide = endGuide;
    this.fullScreen = fullScreen;
    this.rootContainer = rootContainer;
    this.sportsVideoView = sportsVideoView;
    this.startGuide = startGuide;
    this.teamAdTimeRemaining = teamAdTimeRemaining;
    this.teamVideoProgress = teamVideoProgress;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.videoOverlay = videoOverlay;
    this.videoPhoto = videoPhoto;
    this.videoPlayButton = videoPlayButton;
    this.videoProgressBar = videoProgressBar;
    this.volume = volume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the argument name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; the value it returns is not kept,
    // because bind runs on parent next.
    inflater.inflate(R.layout.item_team_video_view, parent);
    // Binding against parent means lookups search all of its children in child order. The newly
    // added views come last, so an older child of parent that carries one of these ids would be
    // matched first.
    return bind(parent);
  }

  /**
   * Any View is accepted as root and none is cast. A root that is not a ViewGroup has no children,
   * so the first lookup returns null and bind throws for bg_gradient.
   */
  @NonNull
  public static ItemTeamVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null result jumps out of this labeled block to the throw, skipping the constructor.
    // Lookups after the failing one are never attempted.
    missingId: {
      id = R.id.bg_gradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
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

      id = R.id.team_ad_time_remaining;
      TextView teamAdTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (teamAdTimeRemaining == null) {
        break missingId;
      }

      id = R.id.team_video_progress;
      LinearProgressIndicator teamVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (teamVideoProgress == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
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

      id = R.id.video_photo;
      ImageView videoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoPhoto == null) {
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

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike bindings with a typed root, so the holder keeps the
      // exact view passed in.
      return new ItemTeamVideoViewBinding(rootView, bgGradient, duration, endGuide, fullScreen,
          rootContainer, sportsVideoView, startGuide, teamAdTimeRemaining, teamVideoProgress,
          thumbnail, videoContainer, videoLayout, videoOverlay, videoPhoto, videoPlayButton,
          videoProgressBar, volume);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
