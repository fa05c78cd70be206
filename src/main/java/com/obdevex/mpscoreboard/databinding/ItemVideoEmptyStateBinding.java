/*
 * Binds the item_video_empty_state layout, which holds an empty-view container, a title, a
 * subtitle and a post-video frame, by inflating it straight into a caller-supplied parent. Unlike
 * the other bindings, inflate takes a parent it requires and no attach flag. The parent itself
 * becomes the binding's root. bind then finds the four children under that root and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("unused")
public final class ItemVideoEmptyStateBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a view of this
   * layout's own. No cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptyVideoTitle;

  @NonNull
  public final ConstraintLayout emptyViewContainer;

  @NonNull
  public final FrameLayout postVideo;

  @NonNull
  public final TextView subtitle;

  /**
   * The constructor is private, so only bind creates instances, and only after all four lookups
   * succeed.
   */
  private ItemVideoEmptyStateBinding(@NonNull View rootView, @NonNull TextView emptyVideoTitle,
      @NonNull ConstraintLayout emptyViewContainer, @NonNull FrameLayout postVideo,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.emptyVideoTitle = emptyVideoTitle;
    this.emptyViewContainer = emptyViewContainer;
    this.postVideo = postVideo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container the layout was inflated into, not a newly created view, so adding or
    // removing the root affects the caller's own hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemVideoEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the two-argument inflate attaches into parent and bind searches
    // it. With a null parent there would be nothing to attach to or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, so no addView call follows.
    inflater.inflate(R.layout.item_video_empty_state, parent);
    // The lookups run on parent, so any other child of parent with a matching id can also be
    // picked up.
    return bind(parent);
  }

  @NonNull
  public static ItemVideoEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried. If post_video is missing, id is R.id.post_video and
    // subtitle is never checked.
    missingId: {
      id = R.id.empty_video_title;
      TextView emptyVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyVideoTitle == null) {
        break missingId;
      }

      id = R.id.empty_view_container;
      ConstraintLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.post_video;
      FrameLayout postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemVideoEmptyStateBinding(rootView, emptyVideoTitle, emptyViewContainer,
          postVideo, subtitle);
    }
    // The missing id's name, in package:id/entry form, is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
