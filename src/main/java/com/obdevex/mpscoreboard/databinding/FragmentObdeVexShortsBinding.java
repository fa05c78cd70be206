/*
 * Binds the views of the fragment_max_preps_shorts layout into sixteen typed final fields. Fifteen
 * are found by id below the root, and rootContainer is the root itself. Callers either inflate
 * through an inflate overload, which hands the root to bind, or call bind on a root they already
 * have. bind checks each lookup in turn and throws a NullPointerException naming the first absent
 * id; only a full set reaches the private constructor, so no field of a built binding is null.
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

public final class FragmentObdeVexShortsBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adTimeRemaining;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView down;

  @NonNull
  public final Guideline midlineGuide;

  /**
   * Here progressBar is a DotProgressBar, whereas in the contest-stats binding the same name is a
   * FrameLayout.
   */
  @NonNull
  public final DotProgressBar progressBar;

  /**
   * Not looked up by id: it is the root passed to bind, so this field and getRoot() return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView upNext;

  @NonNull
  public final View videoCenterClick;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final LinearProgressIndicator videoProgress;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView watchFullAdToViewThisVideo;

  /**
   * Private, so bind is the only way in; bind passes the root twice, once as rootView and once as
   * rootContainer.
   */
  private FragmentObdeVexShortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTimeRemaining, @NonNull TextView description, @NonNull ImageView down,
      @NonNull Guideline midlineGuide, @NonNull DotProgressBar progressBar,
      @NonNull ConstraintLayout rootContainer, @NonNull SportsVideoView sportsVideoView,
      @NonNull ConstraintLayout titleContainer, @NonNull TextView upNext,
      @NonNull View videoCenterClick, @NonNull FrameLayout videoLayout,
      @NonNull ImageView videoPlayButton, @NonNull LinearProgressIndicator videoProgress,
      @NonNull ImageView videoThumbnail, @NonNull TextView videoTitle,
      @NonNull TextView watchFullAdToViewThisVideo) {
    this.rootView = rootView;
    this.adTimeRemaining = adTimeRemaining;
    this.description = description;
    this.down = down;
    this.midlineGuide = midlineGuide;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.sportsVideoView = sportsVideoView;
    this.titleContainer = titleContainer;
    this.upNext = upNext;
    this.videoCenterClick = videoCenterClick;
    this.videoLayout = videoLayout;
    this.videoPlayButton = videoPlayButton;
    this.videoProgress = videoProgress;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
    this.watchFullAdToViewThisVideo = watchFullAdToViewThisVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, the same object as rootContainer.
    return rootView;
  }

  @NonNull
  public static FragmentObdeVexShortsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentObdeVexShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated is fragment_max_preps_shorts, whose name differs from this
    // class's, so view changes for this binding belong in that layout.
    View root = inflater.inflate(R.layout.fragment_max_preps_shorts, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentObdeVexShortsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id names exactly the view that was
      // not found.
      id = R.id.ad_time_remaining;
      TextView adTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (adTimeRemaining == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.down;
      ImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.midline_guide;
      Guideline midlineGuide = ViewBindings.findChildViewById(rootView, id);
      if (midlineGuide == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken directly because lookups search only below the root. If the root is not
      // a ConstraintLayout, this cast throws ClassCastException after the first five lookups and
      // before the rest.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.sports_video_view;
      // The cast to SportsVideoView happens at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.up_next;
      TextView upNext = ViewBindings.findChildViewById(rootView, id);
      if (upNext == null) {
        break missingId;
      }

      id = R.id.video_center_click;
      View videoCenterClick = ViewBindings.findChildViewById(rootView, id);
      if (videoCenterClick == null) {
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

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.watch_full_ad_to_view_this_video;
      TextView watchFullAdToViewThisVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchFullAdToViewThisVideo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again here and passed
      // alongside rootContainer, which is the same object.
      return new FragmentObdeVexShortsBinding((ConstraintLayout) rootView, adTimeRemaining,
          description, down, midlineGuide, progressBar, rootContainer, sportsVideoView,
          titleContainer, upNext, videoCenterClick, videoLayout, videoPlayButton, videoProgress,
          videoThumbnail, videoTitle, watchFullAdToViewThisVideo);
    }
    // For example, if every view through video_progress is found but video_thumbnail is not, id
    // was last set to R.id.video_thumbnail, and the message ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
