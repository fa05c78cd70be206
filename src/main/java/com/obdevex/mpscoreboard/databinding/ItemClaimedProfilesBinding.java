/*
 * Gives typed access to the views of the item_claimed_profiles layout, whose root is a
 * ConstraintLayout holding an athlete image, two athlete text views, a divider and a view-profile
 * text. Both inflate overloads end in bind, which looks up every child by id before calling the
 * private constructor, so an instance exists only when all five views were found and every public
 * field is non-null. Callers may also skip inflation and pass an already inflated root straight to
 * bind.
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

public final class ItemClaimedProfilesBinding implements ViewBinding {
  /**
   * Private so that the root is reached through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView viewProfile;

  private ItemClaimedProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo, @NonNull TextView athleteName,
      @NonNull View divider, @NonNull TextView viewProfile) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.divider = divider;
    this.viewProfile = viewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimedProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimedProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below, so the
    // returned View is always the layout root. With attachToParent true, parent must not be null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_claimed_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimedProfilesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id. Lookups run in field order, so only the first missing one is reported.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_profile;
      TextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      return new ItemClaimedProfilesBinding((ConstraintLayout) rootView, athleteImage, athleteInfo,
          athleteName, divider, viewProfile);
    }
    // getResourceName gives a full name such as com.obdevex.mpscoreboard:id/athlete_image for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
