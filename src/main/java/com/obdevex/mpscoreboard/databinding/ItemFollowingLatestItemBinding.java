/*
 * Wraps an inflated item_following_latest_item layout and keeps direct, non-null references to its
 * four child views, so callers need no repeated id searches. Control reaches bind from either
 * inflate overload, or a caller that already holds the root calls bind itself. bind builds the
 * object only once every child has been found, and otherwise throws naming the first absent id. A
 * half-filled binding therefore never exists.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemFollowingLatestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView videoPlaceholder;

  /**
   * Private, so bind is the only way in, and it runs only after all four lookups have succeeded.
   */
  private ItemFollowingLatestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePlaceholder, @NonNull ImageView imageView, @NonNull TextView text,
      @NonNull ImageView videoPlaceholder) {
    this.rootView = rootView;
    this.imagePlaceholder = imagePlaceholder;
    this.imageView = imageView;
    this.text = text;
    this.videoPlaceholder = videoPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowingLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowingLatestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done by hand below. Inflating with attach set to true
    // would return the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_following_latest_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowingLatestItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_placeholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video_placeholder;
      ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type raises ClassCastException
      // instead of the missing-view error.
      return new ItemFollowingLatestItemBinding((ConstraintLayout) rootView, imagePlaceholder,
          imageView, text, videoPlaceholder);
    }
    // Gives a readable name for the message, e.g. "com.obdevex.mpscoreboard:id/text", instead of
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
