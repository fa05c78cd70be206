/*
 * Collects the views of the photo-gallery item layout into one object, with one typed field per
 * view, so callers can reach them without looking each one up. Either inflate overload loads the
 * layout and passes its root to bind. bind resolves each child by ID in a fixed order and builds
 * the instance only when every lookup succeeds; otherwise it throws, naming the first absent ID.
 * The root view also serves as photoGalleryContainer, so that field and getRoot return the same
 * ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdevex.mpscoreboard.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ItemLatestAdapterPhotogalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpringDotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatTextView photoGallery;

  @NonNull
  public final ConstraintLayout photoGalleryContainer;

  @NonNull
  public final ViewPager2 recyclerViewPhotos;

  @NonNull
  public final ImageView sportImage;

  private ItemLatestAdapterPhotogalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpringDotsIndicator dotsIndicator, @NonNull AppCompatTextView photoGallery,
      @NonNull ConstraintLayout photoGalleryContainer, @NonNull ViewPager2 recyclerViewPhotos,
      @NonNull ImageView sportImage) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.photoGallery = photoGallery;
    this.photoGalleryContainer = photoGalleryContainer;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.sportImage = sportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestAdapterPhotogalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestAdapterPhotogalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. attachToRoot stays
    // false and any attaching happens below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_latest_adapter_photogallery, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestAdapterPhotogalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block reports exactly that view.
    missingId: {
      id = R.id.dots_indicator;
      SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.photo_gallery;
      AppCompatTextView photoGallery = ViewBindings.findChildViewById(rootView, id);
      if (photoGallery == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root view itself, cast directly. A root
      // that is not a ConstraintLayout fails here with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout photoGalleryContainer = (ConstraintLayout) rootView;

      id = R.id.recycler_view_photos;
      ViewPager2 recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      return new ItemLatestAdapterPhotogalleryBinding((ConstraintLayout) rootView, dotsIndicator,
          photoGallery, photoGalleryContainer, recyclerViewPhotos, sportImage);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, a missing
    // dots indicator gives a message ending in "id/dots_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
