/*
 * Gives typed access to the item_notification_athlete layout: a ConstraintLayout root holding an
 * athlete image, athlete and school name TextViews, and a SwitchCompat toggle. The layout is
 * inflated standalone or under an optional parent, then bind resolves the four children by ID in
 * order. bind returns a binding whose fields are all non-null, or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNotificationAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView schoolName;

  /**
   * Declared as SwitchCompat, so the view under R.id.toggle must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat toggle;

  private ItemNotificationAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteName, @NonNull TextView schoolName,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteName = athleteName;
    this.schoolName = schoolName;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the root is added by addView below only when asked,
    // and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationAthleteBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // Order matters only for reporting: athlete_image is checked first, so with it and toggle
      // both absent the message names athlete_image.
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, R.id.athlete_image);
      if (athleteImage == null) {
        id = R.id.athlete_image;
        break missingId;
      }

      TextView athleteName = ViewBindings.findChildViewById(rootView, R.id.athlete_name);
      if (athleteName == null) {
        id = R.id.athlete_name;
        break missingId;
      }

      TextView schoolName = ViewBindings.findChildViewById(rootView, R.id.school_name);
      if (schoolName == null) {
        id = R.id.school_name;
        break missingId;
      }

      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, R.id.toggle);
      if (toggle == null) {
        id = R.id.toggle;
        break missingId;
      }

      // The root cast requires a ConstraintLayout; reaching this line means all four children were
      // found.
      return new ItemNotificationAthleteBinding((ConstraintLayout) rootView, athleteImage,
          athleteName, schoolName, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
