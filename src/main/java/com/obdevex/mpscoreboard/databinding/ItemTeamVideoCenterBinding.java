/*
 * Holds typed references to the seven child views of a video list item under a ConstraintLayout
 * root. These are the text views, a thumbnail image and the ConstraintLayout that contains it. The
 * inflate overloads produce the tree and call bind, which can also be applied to a recycled or
 * separately inflated item view. bind resolves the views in field order and returns a holder only
 * when every one is present. Otherwise it throws, naming the first id that was not found.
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

public final class ItemTeamVideoCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatTextView nowPlaying;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * A second ConstraintLayout nested below the root, exposed separately because getRoot returns
   * only the outer one.
   */
  @NonNull
  public final ConstraintLayout videoThumbnailContainer;

  @NonNull
  public final TextView viewCount;

  private ItemTeamVideoCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull AppCompatTextView nowPlaying, @NonNull TextView title,
      @NonNull ImageView videoThumbnail, @NonNull ConstraintLayout videoThumbnailContainer,
      @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.nowPlaying = nowPlaying;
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
  public static ItemTeamVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so parent contributes only layout params. The later
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_video_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamVideoCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each lookup that returns null breaks to the code after this block, leaving id set to the
    // view that failed, so the message names that single view.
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
      // Typed as AppCompatTextView: a view of another class under this id makes the assignment
      // throw ClassCastException rather than return null.
      AppCompatTextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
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

      // bind expects a ConstraintLayout root; any other root type makes this cast throw.
      return new ItemTeamVideoCenterBinding((ConstraintLayout) rootView, date, duration, nowPlaying,
          title, videoThumbnail, videoThumbnailContainer, viewCount);
    }
    // The numeric id is turned into its package:type/entry resource name for the message. An id
    // with no name makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
