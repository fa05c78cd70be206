/*
 * Inflates the item_latest_shorts_container layout, or wraps an existing tree from it. It holds
 * references to the root ConstraintLayout, a text view, a RecyclerView and a second text view
 * stored under the name sportImage. bind checks the child ids in order and throws naming the first
 * missing one, so every field of a built instance is non-null.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestShortsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView photoGallery;

  /**
   * Refers to the root itself, the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout photoGalleryContainer;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final TextView sportImage;

  private ItemLatestShortsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView photoGallery,
      @NonNull ConstraintLayout photoGalleryContainer,
      @NonNull RecyclerView recyclerViewVideos, @NonNull TextView sportImage) {
    this.rootView = rootView;
    this.photoGallery = photoGallery;
    this.photoGalleryContainer = photoGalleryContainer;
    this.recyclerViewVideos = recyclerViewVideos;
    this.sportImage = sportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestShortsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestShortsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply only layout params. The single addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_latest_shorts_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestShortsContainerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.photo_gallery;
      AppCompatTextView photoGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoGallery == null) {
        break missingId;
      }

      // The root is cast after photo_gallery is found but before the other lookups. So a root that
      // is not a ConstraintLayout fails with a ClassCastException only when photo_gallery exists.
      ConstraintLayout photoGalleryContainer = (ConstraintLayout) rootView;

      id = R.id.recycler_view_videos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      id = R.id.sport_image;
      TextView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      return new ItemLatestShortsContainerBinding((ConstraintLayout) rootView, photoGallery,
          photoGalleryContainer, recyclerViewVideos, sportImage);
    }
    // For example, with photo_gallery present but recycler_view_videos absent, id is
    // recycler_view_videos here and sport_image was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
