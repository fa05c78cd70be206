/*
 * Binds the item_tag_athlete layout: a ConstraintLayout row with an athlete image, info and name
 * text views, a delete image view and a divider. Both inflate overloads create the tree and pass
 * the new root to bind. bind finds the five children in a fixed order and returns a holder only if
 * all exist. Otherwise it throws, naming the first missing id. The fields stay fixed after
 * construction, so one binding serves a row for its whole life.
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

public final class ItemTagAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View divider;

  private ItemTagAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo,
      @NonNull TextView athleteName, @NonNull ImageView delete, @NonNull View divider) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.delete = delete;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; the optional addView below
    // attaches it. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_tag_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagAthleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Order matters for the message: athlete_image, athlete_info, athlete_name, delete, divider.
    // Example: if delete and divider are both missing, the first three lookups succeed, id becomes
    // R.id.delete, and the break skips the divider lookup. The error therefore names delete only.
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

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five children are found; another root
      // type fails with a ClassCastException.
      return new ItemTagAthleteBinding((ConstraintLayout) rootView, athleteImage, athleteInfo,
          athleteName, delete, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
