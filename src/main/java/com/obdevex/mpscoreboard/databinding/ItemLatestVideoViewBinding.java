/*
 * Binds the child views of the latest-video item layout to typed final fields so callers reach
 * them without repeated lookups. Its inflate places the layout's content directly inside a
 * caller-supplied parent, and bind then searches that parent for fifteen required children by
 * resource ID, one after another. When all are found, the private constructor stores them with the
 * root. The first absent child stops the search and becomes a NullPointerException naming that
 * ID's resource. Instances never change after construction and hold only view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ItemLatestVideoViewBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate binds the caller's parent ViewGroup itself, so no narrower
   * root type is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final ImageView audioIndicator;

  @NonNull
  public final View bgGradient;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoPhoto;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView volume;

  /**
   * Private so every instance comes from bind, which reaches this call only after each argument
   * was found non-null.
   */
  private ItemLatestVideoViewBinding(@NonNull View rootView,
      @NonNull TextView adTimeRemaining, @NonNull ImageView audioIndicator,
      @NonNull View bgGradient, @NonNull TextView date, @NonNull TextView duration,
      @NonNull ImageView fullScreen, @NonNull SportsVideoView sportsVideoView,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout videoContainer,
      @NonNull FrameLayout videoLayout, @NonNull ImageView videoPhoto,
      @NonNull ImageView videoPlayButton, @NonNull DotProgressBar videoProgressBar,
      @NonNull TextView videoTitle, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adTimeRemaining = adTimeRemaining;
    this.audioIndicator = audioIndicator;
    this.bgGradient = bgGradient;
    this.date = date;
    this.duration = duration;
    this.fullScreen = fullScreen;
    this.sportsVideoView = sportsVideoView;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
    this.videoLayout = videoLayout;
    this.videoPhoto = videoPhoto;
    this.videoPlayButton = videoPlayButton;
    this.videoProgressBar = videoProgressBar;
    this.videoTitle = videoTitle;
    this.volume = volume;
  }

  /**
   * Returns the view handed to bind; after inflate that is the caller's parent, not a newly
   * created layout root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check turns a null parent into an immediate
    // NullPointerException naming the argument, since the method has no other container to inflate
    // into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent;
    // calling this twice on the same parent adds a second set of children.
    inflater.inflate(R.layout.item_latest_video_view, parent);
    // Binding parent rather than an inflated root means the lookups search all of parent's
    // descendants, not only the children just added.
    return ItemLatestVideoViewBinding.bind(parent);
  }

  @NonNull
  public static ItemLatestVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed for
      // the message built below the block.
      id = R.id.ad_time_remaining;
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.audio_indicator;
      ImageView audioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioIndicator == null) {
        break missingId;
      }

      id = R.id.bg_gradient;
      View bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.sports_video_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // child with this ID but another class throws ClassCastException here instead of breaking
      // out.
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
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

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed uncast because this binding
      // accepts any View.
      return new ItemLatestVideoViewBinding(rootView, adTimeRemaining, audioIndicator, bgGradient,
          date, duration, fullScreen, sportsVideoView, thumbnail, videoContainer, videoLayout,
          videoPhoto, videoPlayButton, videoProgressBar, videoTitle, volume);
    }
    // getResourceName renders the numeric ID in package:type/entry form for the message, and
    // throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
