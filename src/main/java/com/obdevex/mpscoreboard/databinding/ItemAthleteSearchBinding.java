/*
 * Binds an athlete search result row: a ConstraintLayout root with three TextViews for name, info
 * and years, a divider View and a following ImageView. Creation runs through bind, either directly
 * or from inflate once the layout is inflated. bind looks up all five children by id in a fixed
 * order and only then constructs the object, so every public field refers to a found view. A
 * missing child raises a NullPointerException carrying that child's resource name.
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

public final class ItemAthleteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView athleteYears;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followingImage;

  private ItemAthleteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView athleteInfo, @NonNull TextView athleteName, @NonNull TextView athleteYears,
      @NonNull View divider, @NonNull ImageView followingImage) {
    this.rootView = rootView;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athleteYears = athleteYears;
    this.divider = divider;
    this.followingImage = followingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root is left without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params. Attaching is done by the addView below
    // so that bind receives the inflated root, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_athlete_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The order is athlete_info, athlete_name, athlete_years, divider, following_image, so with
    // both athlete_years and divider absent the message names athlete_years.
    missingId: {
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

      id = R.id.athlete_years;
      TextView athleteYears = ViewBindings.findChildViewById(rootView, id);
      if (athleteYears == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.following_image;
      ImageView followingImage = ViewBindings.findChildViewById(rootView, id);
      if (followingImage == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all five children are found.
      return new ItemAthleteSearchBinding((ConstraintLayout) rootView, athleteInfo, athleteName,
          athleteYears, divider, followingImage);
    }
    // id still holds the lookup that failed, and its full resource name makes the message point at
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
