/*
 * Inflates the item_latest_shorts layout, or wraps an existing tree from it, and holds typed
 * references to the CardView root and the views inside it. These are a DotProgressBar, a
 * SportsVideoView, a title, a FrameLayout container and a thumbnail ImageView. inflate feeds bind,
 * which checks each child id in order and throws naming the first missing one, so a built instance
 * holds no null view. The root is exposed twice, through getRoot and through cardView, and both
 * refer to the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydevia.uvpvideowrapper.SportsVideoView;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ItemLatestShortsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final SportsVideoView sportsVideoView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView videoThumbnail;

  private ItemLatestShortsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull DotProgressBar progressBar, @NonNull SportsVideoView sportsVideoView,
      @NonNull TextView title, @NonNull FrameLayout videoLayout,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressBar = progressBar;
    this.sportsVideoView = sportsVideoView;
    this.title = title;
    this.videoLayout = videoLayout;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only contributes layout params. Attaching happens once below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_latest_shorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestShortsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a CardView throws a
      // ClassCastException at once and never reaches the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sports_video_view;
      SportsVideoView sportsVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sportsVideoView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new ItemLatestShortsBinding((CardView) rootView, cardView, progressBar, sportsVideoView,
          title, videoLayout, videoThumbnail);
    }
    // id still holds the last id tried. For example, it is video_layout when progress_bar,
    // sports_video_view and title were found, so the message names the first absent view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
