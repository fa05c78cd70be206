/*
 * Wraps one inflated item_latest_video layout, rooted at a CardView, and exposes its text and
 * image views as final public fields. inflate creates the tree and passes it to bind. bind looks
 * up each view by ID in order and throws a NullPointerException naming the first missing one, so a
 * binding exists only when all views are present.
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

public final class ItemLatestVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  /**
   * Placeholder and thumbnail are separate ImageViews; the binding only finds them, and which one
   * is visible is up to the caller.
   */
  @NonNull
  public final ImageView videoPlaceholder;

  @NonNull
  public final ImageView videoThumbnail;

  private ItemLatestVideoBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull TextView title, @NonNull ImageView videoPlaceholder,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.title = title;
    this.videoPlaceholder = videoPlaceholder;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the new root, not the parent; attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_latest_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView containing every required ID, or this throws instead of returning
   * a partial binding.
   */
  @NonNull
  public static ItemLatestVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing ID after a break; for example, a missing
      // title stops the sequence with id equal to R.id.title.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // The cast throws ClassCastException if the root is not a CardView, even when every child
      // was found.
      return new ItemLatestVideoBinding((CardView) rootView, date, duration, title,
          videoPlaceholder, videoThumbnail);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
