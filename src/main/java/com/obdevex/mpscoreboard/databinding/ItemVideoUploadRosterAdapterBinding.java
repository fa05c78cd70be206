/*
 * Binds the item_video_upload_roster_adapter layout, a ConstraintLayout with an athlete image, an
 * athlete name, a jersey label, a selector image and a fade-effect view. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up all five children in a fixed order.
 * It returns the binding only when every lookup succeeds, and otherwise throws
 * NullPointerException with the first missing id's resource name.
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

@SuppressWarnings("unused")
public final class ItemVideoUploadRosterAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteName;

  /**
   * Declared as plain View, so the layout may use any view type for the fade effect, and the
   * lookup applies no type constraint.
   */
  @NonNull
  public final View fadeEffect;

  @NonNull
  public final TextView jersey;

  /**
   * The selector is a required ImageView; its state is not touched by this class.
   */
  @NonNull
  public final ImageView selector;

  /**
   * The constructor is private, so every binding comes from bind and holds non-null views.
   */
  private ItemVideoUploadRosterAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteName, @NonNull View fadeEffect,
      @NonNull TextView jersey, @NonNull ImageView selector) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteName = athleteName;
    this.fadeEffect = fadeEffect;
    this.jersey = jersey;
    this.selector = selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoUploadRosterAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row is returned detached, with only its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoUploadRosterAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the parent only supplies layout params. When
    // attachToParent is true, addView attaches the row and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_upload_roster_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoUploadRosterAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null the block is exited with id still set to that lookup's id. For example, a
    // missing jersey leaves id at R.id.jersey, and selector is never checked.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.fade_effect;
      View fadeEffect = ViewBindings.findChildViewById(rootView, id);
      if (fadeEffect == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      id = R.id.selector;
      ImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemVideoUploadRosterAdapterBinding((ConstraintLayout) rootView, athleteImage,
          athleteName, fadeEffect, jersey, selector);
    }
    // Converts id to its package:id/entry name so the thrown message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
