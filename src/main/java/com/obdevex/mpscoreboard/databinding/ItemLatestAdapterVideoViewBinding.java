/*
 * Maps the latest-feed video item layout onto twenty-one typed view fields plus the root, covering
 * the player view, thumbnail images, title, date, duration and ad-time texts, volume, audio, play
 * and full-screen controls, two progress widgets, overlay frames and two guidelines. Both inflate
 * overloads end in bind, which resolves twenty children by ID in one fixed sequence and fills the
 * last field by casting the root. The instance exists only once every lookup has succeeded. If a
 * lookup fails, no object is built and the exception names the first ID that was not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ItemLatestAdapterVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, this is final and set once in the constructor, so it always refers to
   * the view found during the bind that created this instance.
   */
  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final ImageView audioIndicator;

  /**
   * Typed as plain View, so any view class with the bg_gradient ID satisfies it. The other fields
   * require their exact declared type.
   */
  @NonNull
  public final View bgGradient;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  /**
   * Guidelines are bound like ordinary views, so a layout without end_guide fails the whole bind
   * even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView fullScreen;

  /**
   * Holds the root layout itself, not a child, so it is always the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout photoGalleryContainer;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ConstraintLayout videoContainer2;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoPhoto;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final DotProgressBar videoProgressBar;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final ImageView volume;

  private ItemLatestAdapterVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTimeRemaining, @NonNull ImageView audioIndicator, @NonNull View bgGradient,
      @NonNull TextView date, @NonNull TextView duration, @NonNull Guideline endGuide,
      @NonNull ImageView fullScreen, @NonNull ConstraintLayout photoGalleryContainer,
      @NonNull SportsVideoView sportsVideoView, @NonNull Guideline startGuide,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout videoContainer,
      @NonNull ConstraintLayout videoContainer2, @NonNull FrameLayout videoLayout,
      @NonNull FrameLayout videoOverlay, @NonNull ImageView videoPhoto,
      @NonNull ImageView videoPlayButton, @NonNull LinearProgressIndicator videoProgress,
      @NonNull DotProgressBar videoProgressBar, @NonNull TextView videoTitle,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.adTimeRemaining = adTimeRemaining;
    this.audioIndicator = audioIndicator;
    this.bgGradient = bgGradient;
    this.date = date;
    this.duration = duration;
    this.endGuide = endGuide;
    this.fullScreen = fullScreen;
    this.photoGalleryContainer = photoGalleryContainer;
    this.sportsVideoView = sportsVideoView;
    this.startGuide = startGuide;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
    this.videoContainer2 = videoContainer2;
    this.videoLayout = videoLayout;
    this.videoOverlay = videoOverlay;
    this.videoPhoto = videoPhoto;
    this.videoPlayButton = videoPlayButton;
    this.videoProgress = videoProgress;
    this.videoProgressBar = videoProgressBar;
    this.videoTitle = videoTitle;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestAdapterVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated item is detached and gets no parent layout params, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestAdapterVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attachToRoot is always false.
    // This guarantees that bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.item_latest_adapter_video_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so a parent must
    // accompany attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestAdapterVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // The twenty null checks below all break to the single throw after this block. id is updated
    // before each lookup, so it always names the one that failed.
    missingId: {
      id = R.id.ad_time_remaining;
      // Each lookup's generic result is cast to the declared type on assignment. A view with the
      // right ID but the wrong class, such as a non-TextView at ad_time_remaining, throws
      // ClassCastException instead of taking the missing-ID path.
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

      // The cast comes after seven successful lookups. A root that is not a ConstraintLayout
      // therefore shows up only once those IDs have been found, and then as ClassCastException.
      ConstraintLayout photoGalleryContainer = (ConstraintLayout) rootView;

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

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_2;
      // video_container_2 is a separate ID from video_container, so the layout must define both
      // views for the bind to succeed.
      ConstraintLayout videoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer2 == null) {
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

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_bar;
      // This field uses the app's own DotProgressBar class, which is separate from the
      // LinearProgressIndicator bound just above. Both views must be present.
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

      // This point is reached only after all twenty lookups have returned non-null views, so every
      // field of the new instance is populated.
      return new ItemLatestAdapterVideoViewBinding((ConstraintLayout) rootView, adTimeRemaining,
          audioIndicator, bgGradient, date, duration, endGuide, fullScreen, photoGalleryContainer,
          sportsVideoView, startGuide, thumbnail, videoContainer, videoContainer2, videoLayout,
          videoOverlay, videoPhoto, videoPlayButton, videoProgress, videoProgressBar, videoTitle,
          volume);
    }
    // Only the first gap in lookup order is reported. For example, if both thumbnail and volume
    // are absent, the loop stops at thumbnail and the message ends with that entry's
    // "id/thumbnail" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
