/*
 * Binds the item_timeline_video layout, a card with date, title, text and links labels, a share
 * image and a video preview made of a thumbnail, a placeholder image, a duration and a title. Both
 * inflate overloads inflate the layout and hand its root to bind, which resolves all nine child
 * views in a fixed order. bind returns a binding only when every lookup succeeds. The first id
 * that is missing stops the checks and is reported in a NullPointerException.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("unused")
public final class ItemTimelineVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView linksTxt;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDuration;

  /**
   * The placeholder and the thumbnail are separate required ImageViews, so the layout must contain
   * both even if only one is shown at a time.
   */
  @NonNull
  public final ImageView videoPlaceholder;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  /**
   * The constructor is private, so every instance passes through bind's checks, and no field can
   * be null.
   */
  private ItemTimelineVideoBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView linksTxt, @NonNull ImageView share, @NonNull TextView text,
      @NonNull TextView title, @NonNull TextView videoDuration,
      @NonNull ImageView videoPlaceholder, @NonNull ImageView videoThumbnail,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.date = date;
    this.linksTxt = linksTxt;
    this.share = share;
    this.text = text;
    this.title = title;
    this.videoDuration = videoDuration;
    this.videoPlaceholder = videoPlaceholder;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root that bind cast to CardView, typed narrowly for callers.
    return rootView;
  }

  @NonNull
  public static ItemTimelineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The card's root layout params are then not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attaching happens only through addView. A null
    // parent combined with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_timeline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order of the fields and stop at the first null. If both
    // video_placeholder and video_title were absent, only video_placeholder would be reported,
    // because id is still set to it when the break happens.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.links_txt;
      TextView linksTxt = ViewBindings.findChildViewById(rootView, id);
      if (linksTxt == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_placeholder;
      ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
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

      // The layout's root must be a CardView for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new ItemTimelineVideoBinding((CardView) rootView, date, linksTxt, share, text, title,
          videoDuration, videoPlaceholder, videoThumbnail, videoTitle);
    }
    // Converts the failing id into its package:id/entry name, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
