/*
 * Binds the item_my_videos layout, whose ConstraintLayout root holds a title, date, view count,
 * duration, a now-playing label, a three-dots image and a thumbnail inside its own
 * ConstraintLayout container. inflate creates the tree and calls bind, which searches eight ids
 * from the root in a fixed order. bind either returns a binding with all eight fields set or
 * throws, naming the first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemMyVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  /**
   * nowPlaying is typed AppCompatTextView, not TextView. The view with the now_playing id must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView nowPlaying;

  @NonNull
  public final ImageView threeDots;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * A nested ConstraintLayout. videoThumbnail is found from the root rather than through this
   * container, so the binding does not depend on where the thumbnail sits in the tree.
   */
  @NonNull
  public final ConstraintLayout videoThumbnailContainer;

  @NonNull
  public final TextView viewCount;

  private ItemMyVideosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull AppCompatTextView nowPlaying,
      @NonNull ImageView threeDots, @NonNull TextView title, @NonNull ImageView videoThumbnail,
      @NonNull ConstraintLayout videoThumbnailContainer, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.nowPlaying = nowPlaying;
    this.threeDots = threeDots;
    this.title = title;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailContainer = videoThumbnailContainer;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // directly, but a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups go from date to view_count, and each sets id first. If both title and view_count are
    // absent, title is the one reported.
    missingId: {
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

      id = R.id.now_playing;
      AppCompatTextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.three_dots;
      ImageView threeDots = ViewBindings.findChildViewById(rootView, id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_container;
      ConstraintLayout videoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all eight children were found.
      return new ItemMyVideosBinding((ConstraintLayout) rootView, date, duration, nowPlaying,
          threeDots, title, videoThumbnail, videoThumbnailContainer, viewCount);
    }
    // id holds the failed lookup, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
