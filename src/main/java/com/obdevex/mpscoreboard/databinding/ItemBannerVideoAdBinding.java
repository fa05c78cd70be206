/*
 * Binds the video banner ad item, holding its ad slot, video player, overlay, poster image,
 * controls and two progress views. The inflate overloads create the view and hand it to bind. bind
 * looks up eleven children by id in a fixed order and stops at the first one it cannot find.
 * adMainContainer is taken from the root rather than looked up. Driving playback, progress or the
 * controls is left to the caller.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ItemBannerVideoAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Refers to the same object as rootView, so it offers a typed handle on the root under a second
   * name.
   */
  @NonNull
  public final ConstraintLayout adMainContainer;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final View blackLoadingView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView fullScreen;

  /**
   * Player view from the video wrapper library, bound here only as a reference.
   */
  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoPhoto;

  @NonNull
  public final ImageView videoPlayButton;

  /**
   * Two separate progress views exist: a Material linear indicator and a DotProgressBar from the
   * app's utils package.
   */
  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final ImageView volume;

  private ItemBannerVideoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout adMainContainer,
      @NonNull TextView adTimeRemaining, @NonNull View blackLoadingView, @NonNull ImageView close,
      @NonNull ImageView fullScreen, @NonNull SportsVideoView sportsVideoView,
      @NonNull FrameLayout videoOverlay, @NonNull ImageView videoPhoto,
      @NonNull ImageView videoPlayButton, @NonNull LinearProgressIndicator videoProgress,
      @NonNull DotProgressBar videoProgressBar, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMainContainer = adMainContainer;
    this.adTimeRemaining = adTimeRemaining;
    this.blackLoadingView = blackLoadingView;
    this.close = close;
    this.fullScreen = fullScreen;
    this.sportsVideoView = sportsVideoView;
    this.videoOverlay = videoOverlay;
    this.videoPhoto = videoPhoto;
    this.videoPlayButton = videoPlayButton;
    this.videoProgress = videoProgress;
    this.videoProgressBar = videoProgressBar;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the addView call below does it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoAdBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // id is set before each search so that a break leaves it naming the failed lookup; if both
    // close and volume are absent, close is reported because it is searched first.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root is cast directly, so this step never breaks the block; a root that is not a
      // ConstraintLayout throws ClassCastException here before later lookups run.
      ConstraintLayout adMainContainer = (ConstraintLayout) rootView;

      id = R.id.ad_time_remaining;
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.black_loading_view;
      View blackLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (blackLoadingView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.sports_video_view;
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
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

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView and adMainContainer are passed as
      // the same object.
      return new ItemBannerVideoAdBinding((ConstraintLayout) rootView, adContainer,
          adMainContainer, adTimeRemaining, blackLoadingView, close, fullScreen, sportsVideoView,
          videoOverlay, videoPhoto, videoPlayButton, videoProgress, videoProgressBar, volume);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
