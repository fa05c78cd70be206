/*
 * Exposes the eight child views of the item_athlete row as final fields on a holder rooted in a
 * ConstraintLayout. The inflate overload without a parent delegates to the three-argument form.
 * That form inflates without attaching, attaches on request, and then calls bind. bind can also be
 * called directly on a row that is already inflated. Lookups run in field order and stop at the
 * first absent ID, so a successful bind guarantees that all eight references are non-null.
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

public final class ItemAthleteBinding implements ViewBinding {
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
  public final ImageView edit;

  @NonNull
  public final ImageView followingImage;

  @NonNull
  public final TextView isCaptain;

  @NonNull
  public final TextView jersey;

  private ItemAthleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView athleteImage,
      @NonNull TextView athleteInfo, @NonNull TextView athleteName, @NonNull View divider,
      @NonNull ImageView edit, @NonNull ImageView followingImage, @NonNull TextView isCaptain,
      @NonNull TextView jersey) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.divider = divider;
    this.edit = edit;
    this.followingImage = followingImage;
    this.isCaptain = isCaptain;
    this.jersey = jersey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any null lookup breaks out with id still
    // holding the ID just tried, and the code after the block reports it. Only the first missing
    // child is reported; with both edit and jersey absent, the message names edit because it is
    // checked earlier.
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

      // divider is typed as plain View, so any view class with this ID satisfies the lookup; the
      // ImageView and TextView locals would instead throw ClassCastException if their ID pointed
      // at a view of another type.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.following_image;
      ImageView followingImage = ViewBindings.findChildViewById(rootView, id);
      if (followingImage == null) {
        break missingId;
      }

      id = R.id.is_captain;
      TextView isCaptain = ViewBindings.findChildViewById(rootView, id);
      if (isCaptain == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      return new ItemAthleteBinding((ConstraintLayout) rootView, athleteImage, athleteInfo,
          athleteName, divider, edit, followingImage, isCaptain, jersey);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing jersey
    // gives a message ending in id/jersey rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
