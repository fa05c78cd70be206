/*
 * Binds the video center screen's layout to typed view fields. Both inflate overloads build the
 * view tree and pass it to bind, which can also be called alone on a tree inflated elsewhere. bind
 * looks up eighteen child views by id in a fixed order and hands them, with the root, to the
 * private constructor, so an instance always holds a full set of views. The first id that finds
 * nothing stops the lookups and throws NullPointerException naming that id. The root must be a
 * ConstraintLayout, because bind casts it to one.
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

public final class ActivityVideoCenterBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; the other fields are all views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final ImageView audioIndicator;

  @NonNull
  public final TextView date;

  /**
   * Guideline is ConstraintLayout's invisible anchor line, so this and startGuide place other
   * views but show nothing themselves.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A nested ConstraintLayout found by id like any other child, separate from the root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final View videoDivider;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoPhoto;

  /**
   * Bound separately from videoProgressBar below; the two fields have different types and ids.
   */
  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView volume;

  /**
   * Private, so bind is the only way to get an instance; its arguments must follow this parameter
   * order, since several share a type and a swap would still compile.
   */
  private ActivityVideoCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTimeRemaining, @NonNull ImageView audioIndicator, @NonNull TextView date,
      @NonNull Guideline endGuide, @NonNull ImageView fullScreen,
      @NonNull RecyclerView recyclerView, @NonNull SportsVideoView sportsVideoView,
      @NonNull Guideline startGuide, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout videoContainer, @NonNull View videoDivider,
      @NonNull FrameLayout videoLayout, @NonNull FrameLayout videoOverlay,
      @NonNull ImageView videoPhoto, @NonNull LinearProgressIndicator videoProgress,
      @NonNull DotProgressBar videoProgressBar, @NonNull TextView videoTitle,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adTimeRemaining = adTimeRemaining;
    this.audioIndicator = audioIndicator;
    this.date = date;
    this.endGuide = endGuide;
    this.fullScreen = fullScreen;
    this.recyclerView = recyclerView;
    this.sportsVideoView = sportsVideoView;
    this.startGuide = startGuide;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoDivider = videoDivider;
    this.videoLayout = videoLayout;
    this.videoOverlay = videoOverlay;
    this.videoPhoto = videoPhoto;
    this.videoProgress = videoProgress;
    this.videoProgressBar = videoProgressBar;
    this.videoTitle = videoTitle;
    this.volume = volume;
  }

  /**
   * Narrows ViewBinding's View return to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left false here and done by the addView below.
    View root = inflater.inflate(R.layout.activity_video_center, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ad_time_remaining and audio_indicator are found but date is not, the break
    // leaves id holding R.id.date, and only date is named in the error even if later views are
    // also missing.
    missingId: {
      id = R.id.ad_time_remaining;
      // The lookup's generic return is cast to the declared type, so a view with this id but a
      // different class fails with ClassCastException rather than a null.
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.audio_indicator;
      ImageView audioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (audioIndicator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // This cast throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityVideoCenterBinding((ConstraintLayout) rootView, adTimeRemaining,
          audioIndicator, date, endGuide, fullScreen, recyclerView, sportsVideoView, startGuide,
          toolbar, videoContainer, videoDivider, videoLayout, videoOverlay, videoPhoto,
          videoProgress, videoProgressBar, videoTitle, volume);
    }
    // getResourceName returns the full package:type/entry name, so the message tells which layout
    // id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise, since no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
