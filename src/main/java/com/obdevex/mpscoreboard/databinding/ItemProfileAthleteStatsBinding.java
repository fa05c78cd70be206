/*
 * Binds an athlete-stats item made of seventeen child views under a ConstraintLayout root, most of
 * them TextViews and one of them a nested ConstraintLayout. inflate builds the layout unattached
 * and passes the root to bind. bind then resolves every child id in alphabetical order of the ids.
 * The private constructor runs only when all seventeen were found, so each public field is
 * non-null on any instance. The first absent id ends binding with an exception that names it, and
 * no later ids are searched.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemProfileAthleteStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView captain;

  @NonNull
  public final TextView captainValue;

  /**
   * This nested ConstraintLayout is a child found by id like the text views. It is not the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView grade;

  /**
   * Fields come in pairs such as grade and gradeValues. Each is a separate TextView with its own
   * id, so writing to one never changes the other.
   */
  @NonNull
  public final TextView gradeValues;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightValues;

  @NonNull
  public final TextView jersey;

  @NonNull
  public final TextView jerseyValues;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView positionValue;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightValues;

  @NonNull
  public final TextView yearTeamLevel;

  /**
   * Parameters follow the same order in which bind finds the views. Most are TextView, so swapping
   * two of them still compiles but binds the wrong views.
   */
  private ItemProfileAthleteStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView athleteName, @NonNull TextView captain, @NonNull TextView captainValue,
      @NonNull ConstraintLayout detailsContainer, @NonNull View divider, @NonNull TextView grade,
      @NonNull TextView gradeValues, @NonNull TextView height, @NonNull TextView heightValues,
      @NonNull TextView jersey, @NonNull TextView jerseyValues, @NonNull TextView position,
      @NonNull TextView positionValue, @NonNull TextView schoolName, @NonNull TextView weight,
      @NonNull TextView weightValues, @NonNull TextView yearTeamLevel) {
    this.rootView = rootView;
    this.athleteName = athleteName;
    this.captain = captain;
    this.captainValue = captainValue;
    this.detailsContainer = detailsContainer;
    this.divider = divider;
    this.grade = grade;
    this.gradeValues = gradeValues;
    this.height = height;
    this.heightValues = heightValues;
    this.jersey = jersey;
    this.jerseyValues = jerseyValues;
    this.position = position;
    this.positionValue = positionValue;
    this.schoolName = schoolName;
    this.weight = weight;
    this.weightValues = weightValues;
    this.yearTeamLevel = yearTeamLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAthleteStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAthleteStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root, not the parent. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_profile_athlete_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAthleteStatsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each search, so it always holds the view being looked for. For example, if
    // height_values is absent, the first eight lookups succeed and the ninth breaks out. The
    // exception then names height_values, and the remaining eight ids are never searched.
    missingId: {
      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.captain;
      TextView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.captain_value;
      TextView captainValue = ViewBindings.findChildViewById(rootView, id);
      if (captainValue == null) {
        break missingId;
      }

      // Every lookup starts from rootView, so views nested inside this container are still found
      // by the same call as views placed directly under the root.
      id = R.id.details_container;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.grade_values;
      TextView gradeValues = ViewBindings.findChildViewById(rootView, id);
      if (gradeValues == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_values;
      TextView heightValues = ViewBindings.findChildViewById(rootView, id);
      if (heightValues == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      id = R.id.jersey_values;
      TextView jerseyValues = ViewBindings.findChildViewById(rootView, id);
      if (jerseyValues == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_value;
      TextView positionValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValue == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_values;
      TextView weightValues = ViewBindings.findChildViewById(rootView, id);
      if (weightValues == null) {
        break missingId;
      }

      id = R.id.year_team_level;
      TextView yearTeamLevel = ViewBindings.findChildViewById(rootView, id);
      if (yearTeamLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; all seventeen arguments are non-null at
      // this point.
      return new ItemProfileAthleteStatsBinding((ConstraintLayout) rootView, athleteName, captain,
          captainValue, detailsContainer, divider, grade, gradeValues, height, heightValues, jersey,
          jerseyValues, position, positionValue, schoolName, weight, weightValues, yearTeamLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
