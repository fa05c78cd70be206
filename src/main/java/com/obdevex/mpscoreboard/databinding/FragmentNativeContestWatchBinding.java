/*
 * Holds typed references to the fourteen child views of the fragment_native_contest_watch layout,
 * whose root is a ConstraintLayout. Both inflate methods end in bind, and a caller can also pass
 * an already inflated tree straight to bind. bind looks up each required id in a fixed order and
 * builds the object only once all are found; otherwise it throws, naming the first missing id.
 * Every field is final, so a binding keeps the views found at bind time for its whole life.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentNativeContestWatchBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind fills it by casting the view it was
   * given, not by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider3;

  /**
   * The four Guideline fields (endGuide, startGuide, videoEndGuide, videoStartGuide) are required
   * by bind like the visible widgets, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout videoContainer;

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
  public final ImageView volume;

  /**
   * Private so instances come only from bind, which has already checked each argument for null; it
   * only stores references.
   */
  private FragmentNativeContestWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider3, @NonNull Guideline endGuide, @NonNull ImageView fullScreen,
      @NonNull SportsVideoView sportsVideoView, @NonNull Guideline startGuide,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout videoContainer,
      @NonNull Guideline videoEndGuide, @NonNull FrameLayout videoLayout,
      @NonNull FrameLayout videoOverlay, @NonNull ImageView videoPlayButton,
      @NonNull DotProgressBar videoProgressBar, @NonNull Guideline videoStartGuide,
      @NonNull ImageView volume) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.endGuide = endGuide;
    this.fullScreen = fullScreen;
    this.sportsVideoView = sportsVideoView;
    this.startGuide = startGuide;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
    this.videoEndGuide = videoEndGuide;
    this.videoLayout = videoLayout;
    this.videoOverlay = videoOverlay;
    this.videoPlayButton = videoPlayButton;
    this.videoProgressBar = videoProgressBar;
    this.videoStartGuide = videoStartGuide;
    this.volume = volume;
  }

  /**
   * Returns the exact view passed to bind, which is the layout's top-level view when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no parent-derived LayoutParams for the root, and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentNativeContestWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeContestWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent, while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_native_contest_watch, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeContestWatchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider3;
      // findChildViewById searches below rootView, so each id must sit on a descendant; lookups
      // stop at the first null, so later views are never searched.
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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

      id = R.id.volume;
      ImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The cast needs the top-level view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentNativeContestWatchBinding((ConstraintLayout) rootView, divider3, endGuide,
          fullScreen, sportsVideoView, startGuide, thumbnail, videoContainer, videoEndGuide,
          videoLayout, videoOverlay, videoPlayButton, videoProgressBar, videoStartGuide, volume);
    }
    // Example: if divider3 and end_guide are found but full_screen is not, id still holds
    // R.id.full_screen and the message ends in id/full_screen; when several views are missing only
    // the earliest in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this needs no throws clause, and a layout mismatch fails at bind time
    // instead of as a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
