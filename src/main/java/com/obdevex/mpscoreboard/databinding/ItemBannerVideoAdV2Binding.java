/*
 * Binds the second video banner ad layout, which has its own set of children: a title, an expand
 * control and a video banner container, but no time label, overlay, poster, play button or dot
 * progress bar. The inflate overloads build the view and pass it to bind. bind looks up ten
 * children by id in order and fails at the first missing one. adMainContainer is the root itself.
 * Playback, the controls and progress updates are left to the caller.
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

public final class ItemBannerVideoAdV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout adMainContainer;

  @NonNull
  public final View blackLoadingView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoBannerContainer;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final ImageView volume;

  private ItemBannerVideoAdV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout adMainContainer,
      @NonNull View blackLoadingView, @NonNull ImageView close, @NonNull ImageView expand,
      @NonNull ImageView fullScreen, @NonNull SportsVideoView sportsVideoView,
      @NonNull TextView title, @NonNull FrameLayout videoBannerContainer,
      @NonNull LinearProgressIndicator videoProgress, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adMainContainer = adMainContainer;
    this.blackLoadingView = blackLoadingView;
    this.close = close;
    this.expand = expand;
    this.fullScreen = fullScreen;
    this.sportsVideoView = sportsVideoView;
    this.title = title;
    this.videoBannerContainer = videoBannerContainer;
    this.videoProgress = videoProgress;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoAdV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoAdV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the addView call below does it, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_video_ad_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoAdV2Binding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was not found; if
    // expand and title are both missing, expand is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Taken from the root without a search, so it never causes a missing-view error; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout adMainContainer = (ConstraintLayout) rootView;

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

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_banner_container;
      FrameLayout videoBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoBannerContainer == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ItemBannerVideoAdV2Binding((ConstraintLayout) rootView, adContainer,
          adMainContainer, blackLoadingView, close, expand, fullScreen, sportsVideoView, title,
          videoBannerContainer, videoProgress, volume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
