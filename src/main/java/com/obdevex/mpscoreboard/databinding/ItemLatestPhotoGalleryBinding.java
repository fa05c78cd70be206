/*
 * Inflates the item_latest_photo_gallery layout, or wraps a tree already inflated from it, and
 * exposes nine of its child views as final fields next to the root ConstraintLayout. These include
 * four ImageView photo slots, a sport image and several text views. inflate always ends in bind,
 * which resolves each id in declaration order and throws on the first absent one, so a built
 * instance never holds a null view. The object keeps no other state, and callers read the fields
 * to populate the item.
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

public final class ItemLatestPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final TextView photographerName;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final AppCompatTextView sportName;

  @NonNull
  public final TextView title;

  private ItemLatestPhotoGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull ImageView photo1, @NonNull ImageView photo2, @NonNull ImageView photo3,
      @NonNull ImageView photo4, @NonNull TextView photographerName,
      @NonNull ImageView sportImage, @NonNull AppCompatTextView sportName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photographerName = photographerName;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the inflater can take layout
    // params from parent without adding the view twice. attachToParent then triggers a single
    // manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_latest_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestPhotoGalleryBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order info, photo1 to photo4, photographer_name, sport_image, sport_name,
    // title. The first null breaks out with id still set to that view's id, so only one missing
    // view is reported even when several are absent.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo4;
      ImageView photo4 = ViewBindings.findChildViewById(rootView, id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photographer_name;
      TextView photographerName = ViewBindings.findChildViewById(rootView, id);
      if (photographerName == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      AppCompatTextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all nine children are found. A root of another type
      // fails with a ClassCastException instead of the missing-view message.
      return new ItemLatestPhotoGalleryBinding((ConstraintLayout) rootView, info, photo1, photo2,
          photo3, photo4, photographerName, sportImage, sportName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
