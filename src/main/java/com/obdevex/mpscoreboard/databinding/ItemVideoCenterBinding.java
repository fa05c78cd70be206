/*
 * Binds the item_video_center layout, a ConstraintLayout row with a thumbnail inside a thumbnail
 * card, a title, a date, a duration, a now-playing label and a divider. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves all seven children by id and returns
 * a binding only when all are present. The first missing id is reported through a
 * NullPointerException that carries its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("unused")
public final class ItemVideoCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  /**
   * The field type is AppCompatTextView, narrower than the plain TextView used elsewhere here. The
   * view with this id must be that class or a subclass of it, or assigning the lookup result
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView nowPlaying;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget kind declared for the divider satisfies the lookup.
   */
  @NonNull
  public final View videoDivider;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * The thumbnail container is a separate required view from videoThumbnail. Both ids must exist
   * even if one sits inside the other.
   */
  @NonNull
  public final CardView videoThumbnailContainer;

  private ItemVideoCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull AppCompatTextView nowPlaying, @NonNull TextView title,
      @NonNull View videoDivider, @NonNull ImageView videoThumbnail,
      @NonNull CardView videoThumbnailContainer) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.nowPlaying = nowPlaying;
    this.title = title;
    this.videoDivider = videoDivider;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailContainer = videoThumbnailContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater, and the row is attached by addView
    // when asked. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found. For example, a missing now_playing stops the checks before title, video_divider and
    // the thumbnail views are tried.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_divider;
      View videoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_thumbnail_container;
      CardView videoThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailContainer == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemVideoCenterBinding((ConstraintLayout) rootView, date, duration, nowPlaying,
          title, videoDivider, videoThumbnail, videoThumbnailContainer);
    }
    // Resolves the failing id to a readable package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
