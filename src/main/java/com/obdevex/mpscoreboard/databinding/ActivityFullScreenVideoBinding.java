/*
 * Binds the full-screen video layout to typed fields for the SportsVideoView, its surrounding
 * layouts, overlay and photo, a linear progress indicator, the ad time text, volume and
 * full-screen buttons, a dot progress bar and a toolbar. inflate builds
 * R.layout.activity_full_screen_video detached and passes its root to bind. bind resolves the
 * eleven ids in a fixed order and returns an instance only when all of them are present and the
 * root is a ConstraintLayout. The first absent id is reported by its resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike rootView, which is the object handed to bind, this ConstraintLayout comes from an id
   * lookup under that root.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoPhoto;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final ImageView volume;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so all eleven view fields are
   * non-null.
   */
  private ActivityFullScreenVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTimeRemaining, @NonNull ImageView fullScreen,
      @NonNull DotProgressBar progressBar, @NonNull SportsVideoView sportsVideoView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout videoContainer,
      @NonNull FrameLayout videoLayout, @NonNull FrameLayout videoOverlay,
      @NonNull ImageView videoPhoto, @NonNull LinearProgressIndicator videoProgress,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adTimeRemaining = adTimeRemaining;
    this.fullScreen = fullScreen;
    this.progressBar = progressBar;
    this.sportsVideoView = sportsVideoView;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.videoOverlay = videoOverlay;
    this.videoPhoto = videoPhoto;
    this.videoProgress = videoProgress;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the layout gets no parent layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout's root; it is added to
    // parent by hand only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if sports_video_view is missing, the three lookups before it succeed, id holds
    // R.id.sports_video_view when the block is left, and the message names that id while the later
    // ids go unchecked.
    missingId: {
      id = R.id.ad_time_remaining;
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sports_video_view;
      // The found view is cast to SportsVideoView on assignment, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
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

      // The root cast runs only after all eleven lookups succeed, and it throws ClassCastException
      // when the layout's root is not a ConstraintLayout.
      return new ActivityFullScreenVideoBinding((ConstraintLayout) rootView, adTimeRemaining,
          fullScreen, progressBar, sportsVideoView, toolbar, videoContainer, videoLayout,
          videoOverlay, videoPhoto, videoProgress, volume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name produced from the first missing id, so it points at
    // the layout entry that must be added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
