/*
 * Gives typed references to the views of the athlete measurements layout, so callers do not need
 * repeated ID lookups. inflate adds that layout's views into a parent the caller supplies, then
 * hands the parent to bind. bind looks up each required child by ID in a fixed sequence and stops
 * at the first one that is absent, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does bind call the private constructor. As a result, each binding that exists
 * has all of its fields set, and getRoot returns the view that was searched.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot; instances come
 * only from bind, either directly or through inflate.
 */
public final class ItemAthleteDetailProfileMeasurementsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; for a binding created through inflate this is the caller's
   * parent, not a freshly inflated view.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is final and set once in the constructor, with ...Label and ...Values
   * TextViews in pairs; none can be null because bind will not construct the binding while any
   * lookup is missing.
   */
  @NonNull
  public final TextView addMeasurements;

  @NonNull
  public final TextView benchLabel;

  @NonNull
  public final TextView benchValues;

  @NonNull
  public final TextView broadLabel;

  @NonNull
  public final TextView broadValues;

  @NonNull
  public final TextView deadliftLabel;

  @NonNull
  public final TextView deadliftValues;

  @NonNull
  public final TextView dominantFootLabel;

  @NonNull
  public final TextView dominantFootValues;

  @NonNull
  public final TextView dominantHandLabel;

  @NonNull
  public final TextView dominantHandValues;

  @NonNull
  public final TextView fortyYardDashLabel;

  @NonNull
  public final TextView fortyYardDashValues;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView heightValues;

  @NonNull
  public final TextView measurements;

  @NonNull
  public final ConstraintLayout measurementsContainer;

  @NonNull
  public final ImageView measurementsEdit;

  @NonNull
  public final ImageView measurementsImage;

  @NonNull
  public final TextView noMeasurements;

  @NonNull
  public final TextView shuttleLabel;

  @NonNull
  public final TextView shuttleValues;

  @NonNull
  public final TextView squatLabel;

  @NonNull
  public final TextView squatValues;

  @NonNull
  public final TextView standingReachLabel;

  @NonNull
  public final TextView standingReachValues;

  @NonNull
  public final TextView verticalJumpLabel;

  @NonNull
  public final TextView verticalJumpValues;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightValues;

  @NonNull
  public final TextView wingspanLabel;

  @NonNull
  public final TextView wingspanValues;

  /**
   * Private so that bind is the only way in; it stores the references as given and checks nothing
   * itself, relying on bind having already rejected every null.
   */
  private ItemAthleteDetailProfileMeasurementsBinding(@NonNull View rootView,
                                                      @NonNull TextView addMeasurements, @NonNull TextView benchLabel,
                                                      @NonNull TextView benchValues, @NonNull TextView broadLabel,
                                                      @NonNull TextView broadValues, @NonNull TextView deadliftLabel,
                                                      @NonNull TextView deadliftValues, @NonNull TextView dominantFootLabel,
                                                      @NonNull TextView dominantFootValues, @NonNull TextView dominantHandLabel,
                                                      @NonNull TextView dominantHandValues, @NonNull TextView fortyYardDashLabel,
                                                      @NonNull TextView fortyYardDashValues, @NonNull TextView heightLabel,
                                                      @NonNull TextView heightValues, @NonNull TextView measurements,
                                                      @NonNull ConstraintLayout measurementsContainer,
                                                      @NonNull ImageView measurementsEdit, @NonNull ImageView measurementsImage,
                                                      @NonNull TextView noMeasurements, @NonNull TextView shuttleLabel,
                                                      @NonNull TextView shuttleValues, @NonNull TextView squatLabel,
                                                      @NonNull TextView squatValues, @NonNull TextView standingReachLabel,
                                                      @NonNull TextView standingReachValues, @NonNull TextView verticalJumpLabel,
                                                      @NonNull TextView verticalJumpValues, @NonNull TextView weightLabel,
                                                      @NonNull TextView weightValues, @NonNull TextView wingspanLabel,
                                                      @NonNull TextView wingspanValues) {
    this.rootView = rootView;
    this.addMeasurements = addMeasurements;
    this.benchLabel = benchLabel;
    this.benchValues = benchValues;
    this.broadLabel = broadLabel;
    this.broadValues = broadValues;
    this.deadliftLabel = deadliftLabel;
    this.deadliftValues = deadliftValues;
    this.dominantFootLabel = dominantFootLabel;
    this.dominantFootValues = dominantFootValues;
    this.dominantHandLabel = dominantHandLabel;
    this.dominantHandValues = dominantHandValues;
    this.fortyYardDashLabel = fortyYardDashLabel;
    this.fortyYardDashValues = fortyYardDashValues;
    this.heightLabel = heightLabel;
    this.heightValues = heightValues;
    this.measurements = measurements;
    this.measurementsContainer = measurementsContainer;
    this.measurementsEdit = measurementsEdit;
    this.measurementsImage = measurementsImage;
    this.noMeasurements = noMeasurements;
    this.shuttleLabel = shuttleLabel;
    this.shuttleValues = shuttleValues;
    this.squatLabel = squatLabel;
    this.squatValues = squatValues;
    this.standingReachLabel = standingReachLabel;
    this.standingReachValues = standingReachValues;
    this.verticalJumpLabel = verticalJumpLabel;
    this.verticalJumpValues = verticalJumpValues;
    this.weightLabel = weightLabel;
    this.weightValues = weightValues;
    this.wingspanLabel = wingspanLabel;
    this.wingspanValues = wingspanValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the common three-argument form, this takes no attachToParent flag: the layout is always
   * added into parent, and the binding's root is parent itself.
   */
  @NonNull
  public static ItemAthleteDetailProfileMeasurementsBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at runtime, so a Java caller can still
    // pass null; this check fails fast with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content because the root is
    // non-null, and it returns parent itself; the result is ignored because the lookups below
    // start from parent anyway.
    inflater.inflate(R.layout.item_athlete_detail_profile_measurements, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfileMeasurementsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed; each step assigns it before searching, which keeps it correct for whichever
    // step breaks.
    int id;
    // The labeled block acts as a shared exit: every failed lookup breaks out to the single error
    // path after the block, while the success path returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView rather than rootView itself and
      // returns null when no such view exists; because the steps run in a fixed order, if several
      // IDs are absent only the first in this order is reported.
      id = R.id.add_measurements;
      TextView addMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (addMeasurements == null) {
        break missingId;
      }

      id = R.id.bench_label;
      TextView benchLabel = ViewBindings.findChildViewById(rootView, id);
      if (benchLabel == null) {
        break missingId;
      }

      id = R.id.bench_values;
      TextView benchValues = ViewBindings.findChildViewById(rootView, id);
      if (benchValues == null) {
        break missingId;
      }

      id = R.id.broad_label;
      TextView broadLabel = ViewBindings.findChildViewById(rootView, id);
      if (broadLabel == null) {
        break missingId;
      }

      id = R.id.broad_values;
      TextView broadValues = ViewBindings.findChildViewById(rootView, id);
      if (broadValues == null) {
        break missingId;
      }

      id = R.id.deadlift_label;
      TextView deadliftLabel = ViewBindings.findChildViewById(rootView, id);
      if (deadliftLabel == null) {
        break missingId;
      }

      id = R.id.deadlift_values;
      TextView deadliftValues = ViewBindings.findChildViewById(rootView, id);
      if (deadliftValues == null) {
        break missingId;
      }

      id = R.id.dominant_foot_label;
      TextView dominantFootLabel = ViewBindings.findChildViewById(rootView, id);
      if (dominantFootLabel == null) {
        break missingId;
      }

      id = R.id.dominant_foot_values;
      TextView dominantFootValues = ViewBindings.findChildViewById(rootView, id);
      if (dominantFootValues == null) {
        break missingId;
      }

      id = R.id.dominant_hand_label;
      TextView dominantHandLabel = ViewBindings.findChildViewById(rootView, id);
      if (dominantHandLabel == null) {
        break missingId;
      }

      id = R.id.dominant_hand_values;
      TextView dominantHandValues = ViewBindings.findChildViewById(rootView, id);
      if (dominantHandValues == null) {
        break missingId;
      }

      id = R.id.forty_yard_dash_label;
      TextView fortyYardDashLabel = ViewBindings.findChildViewById(rootView, id);
      if (fortyYardDashLabel == null) {
        break missingId;
      }

      id = R.id.forty_yard_dash_values;
      TextView fortyYardDashValues = ViewBindings.findChildViewById(rootView, id);
      if (fortyYardDashValues == null) {
        break missingId;
      }

      id = R.id.height_label;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.height_values;
      TextView heightValues = ViewBindings.findChildViewById(rootView, id);
      if (heightValues == null) {
        break missingId;
      }

      id = R.id.measurements;
      TextView measurements = ViewBindings.findChildViewById(rootView, id);
      if (measurements == null) {
        break missingId;
      }

      id = R.id.measurements_container;
      // The lookup is generic, so its result is cast to the declared type at this assignment; a
      // view with this ID that is not a ConstraintLayout would throw ClassCastException here
      // instead of reaching the missing-ID path.
      ConstraintLayout measurementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (measurementsContainer == null) {
        break missingId;
      }

      id = R.id.measurements_edit;
      ImageView measurementsEdit = ViewBindings.findChildViewById(rootView, id);
      if (measurementsEdit == null) {
        break missingId;
      }

      id = R.id.measurements_image;
      ImageView measurementsImage = ViewBindings.findChildViewById(rootView, id);
      if (measurementsImage == null) {
        break missingId;
      }

      id = R.id.no_measurements;
      TextView noMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (noMeasurements == null) {
        break missingId;
      }

      id = R.id.shuttle_label;
      TextView shuttleLabel = ViewBindings.findChildViewById(rootView, id);
      if (shuttleLabel == null) {
        break missingId;
      }

      id = R.id.shuttle_values;
      TextView shuttleValues = ViewBindings.findChildViewById(rootView, id);
      if (shuttleValues == null) {
        break missingId;
      }

      id = R.id.squat_label;
      TextView squatLabel = ViewBindings.findChildViewById(rootView, id);
      if (squatLabel == null) {
        break missingId;
      }

      id = R.id.squat_values;
      TextView squatValues = ViewBindings.findChildViewById(rootView, id);
      if (squatValues == null) {
        break missingId;
      }

      id = R.id.standing_reach_label;
      TextView standingReachLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingReachLabel == null) {
        break missingId;
      }

      id = R.id.standing_reach_values;
      TextView standingReachValues = ViewBindings.findChildViewById(rootView, id);
      if (standingReachValues == null) {
        break missingId;
      }

      id = R.id.vertical_jump_label;
      TextView verticalJumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalJumpLabel == null) {
        break missingId;
      }

      id = R.id.vertical_jump_values;
      TextView verticalJumpValues = ViewBindings.findChildViewById(rootView, id);
      if (verticalJumpValues == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weight_values;
      TextView weightValues = ViewBindings.findChildViewById(rootView, id);
      if (weightValues == null) {
        break missingId;
      }

      id = R.id.wingspan_label;
      TextView wingspanLabel = ViewBindings.findChildViewById(rootView, id);
      if (wingspanLabel == null) {
        break missingId;
      }

      id = R.id.wingspan_values;
      TextView wingspanValues = ViewBindings.findChildViewById(rootView, id);
      if (wingspanValues == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each argument is non-null; the argument
      // order must match the constructor exactly, because many neighbours share the TextView type
      // and a swap would still compile.
      return new ItemAthleteDetailProfileMeasurementsBinding(rootView, addMeasurements, benchLabel,
          benchValues, broadLabel, broadValues, deadliftLabel, deadliftValues, dominantFootLabel,
          dominantFootValues, dominantHandLabel, dominantHandValues, fortyYardDashLabel,
          fortyYardDashValues, heightLabel, heightValues, measurements, measurementsContainer,
          measurementsEdit, measurementsImage, noMeasurements, shuttleLabel, shuttleValues,
          squatLabel, squatValues, standingReachLabel, standingReachValues, verticalJumpLabel,
          verticalJumpValues, weightLabel, weightValues, wingspanLabel, wingspanValues);
    }
    // Turns the numeric ID into its resource name in Android's package:type/entry form so the
    // message names the view; for example, a layout lacking bench_label gives a message ending in
    // id/bench_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
