/*
 * Binds the fragment_edit_measurement layout to thirty-eight typed child-view fields plus its
 * ConstraintLayout root. Callers use one of the inflate overloads, or call bind directly for a
 * root inflated elsewhere, and every path finishes in bind. bind looks up each required ID in a
 * fixed order and passes the views positionally to the private constructor. Six measurement value
 * views are declared as AppCompatEditText and the other value views as plain TextView, so only
 * those six are typed for text entry through this object. Construction fails with an exception
 * naming the first absent ID.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

@SuppressWarnings("all")
public final class FragmentEditMeasurementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the searched View here after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * agilitySpeedLabel, bodyLabel and strengthLabel have no value field of the same base name.
   * Every other label field is paired with a value field, for example benchLabel with bench.
   */
  @NonNull
  public final TextView agilitySpeedLabel;

  /**
   * bench, deadlift, fortyYardDash, shuttle, squat and weight are the only value fields declared
   * with the editable AppCompatEditText type.
   */
  @NonNull
  public final AppCompatEditText bench;

  @NonNull
  public final TextView benchLabel;

  @NonNull
  public final TextView bodyLabel;

  /**
   * The bottom_divider, bottomOverlay, close, container, divider, header, header_title,
   * progress_bar and save IDs also appear in the honor classes binding, so code that drives that
   * shared frame can use the same field names on both bindings.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomOverlay;

  /**
   * Declared as a plain TextView, like dominantFoot, dominantHand, height, standingReach,
   * verticalJump and wingspan. Because AppCompatEditText is itself a TextView, the layout may hold
   * either type under these IDs, but callers see only TextView methods unless they cast.
   */
  @NonNull
  public final TextView broadJump;

  @NonNull
  public final TextView broadJumpLabel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatEditText deadlift;

  @NonNull
  public final TextView deadliftLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dominantFoot;

  @NonNull
  public final TextView dominantFootLabel;

  @NonNull
  public final TextView dominantHand;

  @NonNull
  public final TextView dominantHandLabel;

  @NonNull
  public final AppCompatEditText fortyYardDash;

  @NonNull
  public final TextView fortyYardDashLabel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView heightLabel;

  /**
   * Must be the app's DotProgressBar class; any other view type under progress_bar makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final AppCompatEditText shuttle;

  @NonNull
  public final TextView shuttleLabel;

  @NonNull
  public final AppCompatEditText squat;

  @NonNull
  public final TextView squatLabel;

  @NonNull
  public final TextView standingReach;

  @NonNull
  public final TextView standingReachLabel;

  @NonNull
  public final TextView strengthLabel;

  @NonNull
  public final TextView verticalJump;

  @NonNull
  public final TextView verticalJumpLabel;

  @NonNull
  public final AppCompatEditText weight;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView wingspan;

  @NonNull
  public final TextView wingspanLabel;

  /**
   * Private, so the only way to obtain an instance is through bind. It takes thirty-nine views in
   * field-declaration order. Many neighbouring parameters share the TextView type, so a reordered
   * argument would still compile and quietly attach, say, a label view to a value field.
   */
  private FragmentEditMeasurementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agilitySpeedLabel, @NonNull AppCompatEditText bench,
      @NonNull TextView benchLabel, @NonNull TextView bodyLabel, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull TextView broadJump,
      @NonNull TextView broadJumpLabel, @NonNull ImageView close, @NonNull LinearLayout container,
      @NonNull AppCompatEditText deadlift, @NonNull TextView deadliftLabel, @NonNull View divider,
      @NonNull TextView dominantFoot, @NonNull TextView dominantFootLabel,
      @NonNull TextView dominantHand, @NonNull TextView dominantHandLabel,
      @NonNull AppCompatEditText fortyYardDash, @NonNull TextView fortyYardDashLabel,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull TextView height,
      @NonNull TextView heightLabel, @NonNull DotProgressBar progressBar, @NonNull TextView save,
      @NonNull AppCompatEditText shuttle, @NonNull TextView shuttleLabel,
      @NonNull AppCompatEditText squat, @NonNull TextView squatLabel,
      @NonNull TextView standingReach, @NonNull TextView standingReachLabel,
      @NonNull TextView strengthLabel, @NonNull TextView verticalJump,
      @NonNull TextView verticalJumpLabel, @NonNull AppCompatEditText weight,
      @NonNull TextView weightLabel, @NonNull TextView wingspan, @NonNull TextView wingspanLabel) {
    this.rootView = rootView;
    this.agilitySpeedLabel = agilitySpeedLabel;
    this.bench = bench;
    this.benchLabel = benchLabel;
    this.bodyLabel = bodyLabel;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.broadJump = broadJump;
    this.broadJumpLabel = broadJumpLabel;
    this.close = close;
    this.container = container;
    this.deadlift = deadlift;
    this.deadliftLabel = deadliftLabel;
    this.divider = divider;
    this.dominantFoot = dominantFoot;
    this.dominantFootLabel = dominantFootLabel;
    this.dominantHand = dominantHand;
    this.dominantHandLabel = dominantHandLabel;
    this.fortyYardDash = fortyYardDash;
    this.fortyYardDashLabel = fortyYardDashLabel;
    this.header = header;
    this.headerTitle = headerTitle;
    this.height = height;
    this.heightLabel = heightLabel;
    this.progressBar = progressBar;
    this.save = save;
    this.shuttle = shuttle;
    this.shuttleLabel = shuttleLabel;
    this.squat = squat;
    this.squatLabel = squatLabel;
    this.standingReach = standingReach;
    this.standingReachLabel = standingReachLabel;
    this.strengthLabel = strengthLabel;
    this.verticalJump = verticalJump;
    this.verticalJumpLabel = verticalJumpLabel;
    this.weight = weight;
    this.weightLabel = weightLabel;
    this.wingspan = wingspan;
    this.wingspanLabel = wingspanLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind searched, so callers attaching it to a fragment get the whole
    // measurement form.
    return rootView;
  }

  @NonNull
  public static FragmentEditMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The root therefore has no layout params from a container
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. If LayoutInflater attached here, it would return the parent,
    // and bind would then search and cast the wrong view. The explicit addView below attaches
    // instead, while the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_edit_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths reach this same bind, so a layout missing a required view fails here
    // whether it was just inflated or supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentEditMeasurementBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the ID being looked up when a check fails is still
    // available after the break.
    int id;
    // Each step assigns id, looks the view up among rootView's children, and leaves this block on
    // the first null; only when all thirty-eight succeed is the return reached. For example, if
    // squat is absent, every lookup through shuttle_label succeeds, the squat check breaks, and id
    // still holds R.id.squat for the message.
    missingId: {
      id = R.id.agility_speed_label;
      TextView agilitySpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (agilitySpeedLabel == null) {
        break missingId;
      }

      id = R.id.bench;
      // The variable's type sets the expected class, so a view under bench that is not an
      // AppCompatEditText causes a ClassCastException here rather than a missing-view error.
      AppCompatEditText bench = ViewBindings.findChildViewById(rootView, id);
      if (bench == null) {
        break missingId;
      }

      id = R.id.bench_label;
      TextView benchLabel = ViewBindings.findChildViewById(rootView, id);
      if (benchLabel == null) {
        break missingId;
      }

      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.broad_jump;
      TextView broadJump = ViewBindings.findChildViewById(rootView, id);
      if (broadJump == null) {
        break missingId;
      }

      id = R.id.broad_jump_label;
      TextView broadJumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (broadJumpLabel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deadlift;
      AppCompatEditText deadlift = ViewBindings.findChildViewById(rootView, id);
      if (deadlift == null) {
        break missingId;
      }

      id = R.id.deadlift_label;
      TextView deadliftLabel = ViewBindings.findChildViewById(rootView, id);
      if (deadliftLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dominant_foot;
      TextView dominantFoot = ViewBindings.findChildViewById(rootView, id);
      if (dominantFoot == null) {
        break missingId;
      }

      id = R.id.dominant_foot_label;
      TextView dominantFootLabel = ViewBindings.findChildViewById(rootView, id);
      if (dominantFootLabel == null) {
        break missingId;
      }

      id = R.id.dominant_hand;
      TextView dominantHand = ViewBindings.findChildViewById(rootView, id);
      if (dominantHand == null) {
        break missingId;
      }

      id = R.id.dominant_hand_label;
      TextView dominantHandLabel = ViewBindings.findChildViewById(rootView, id);
      if (dominantHandLabel == null) {
        break missingId;
      }

      id = R.id.forty_yard_dash;
      AppCompatEditText fortyYardDash = ViewBindings.findChildViewById(rootView, id);
      if (fortyYardDash == null) {
        break missingId;
      }

      id = R.id.forty_yard_dash_label;
      TextView fortyYardDashLabel = ViewBindings.findChildViewById(rootView, id);
      if (fortyYardDashLabel == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // A TextView lookup accepts any TextView subclass under this ID, so unlike the
      // AppCompatEditText lookups it does not require an editable view.
      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_label;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shuttle;
      AppCompatEditText shuttle = ViewBindings.findChildViewById(rootView, id);
      if (shuttle == null) {
        break missingId;
      }

      id = R.id.shuttle_label;
      TextView shuttleLabel = ViewBindings.findChildViewById(rootView, id);
      if (shuttleLabel == null) {
        break missingId;
      }

      id = R.id.squat;
      AppCompatEditText squat = ViewBindings.findChildViewById(rootView, id);
      if (squat == null) {
        break missingId;
      }

      id = R.id.squat_label;
      TextView squatLabel = ViewBindings.findChildViewById(rootView, id);
      if (squatLabel == null) {
        break missingId;
      }

      id = R.id.standing_reach;
      TextView standingReach = ViewBindings.findChildViewById(rootView, id);
      if (standingReach == null) {
        break missingId;
      }

      id = R.id.standing_reach_label;
      TextView standingReachLabel = ViewBindings.findChildViewById(rootView, id);
      if (standingReachLabel == null) {
        break missingId;
      }

      id = R.id.strength_label;
      TextView strengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (strengthLabel == null) {
        break missingId;
      }

      id = R.id.vertical_jump;
      TextView verticalJump = ViewBindings.findChildViewById(rootView, id);
      if (verticalJump == null) {
        break missingId;
      }

      id = R.id.vertical_jump_label;
      TextView verticalJumpLabel = ViewBindings.findChildViewById(rootView, id);
      if (verticalJumpLabel == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatEditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.wingspan;
      TextView wingspan = ViewBindings.findChildViewById(rootView, id);
      if (wingspan == null) {
        break missingId;
      }

      id = R.id.wingspan_label;
      TextView wingspanLabel = ViewBindings.findChildViewById(rootView, id);
      if (wingspanLabel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and it runs only once every child
      // lookup has passed. Arguments must stay in the constructor's exact order.
      return new FragmentEditMeasurementBinding((ConstraintLayout) rootView, agilitySpeedLabel,
          bench, benchLabel, bodyLabel, bottomDivider, bottomOverlay, broadJump, broadJumpLabel,
          close, container, deadlift, deadliftLabel, divider, dominantFoot, dominantFootLabel,
          dominantHand, dominantHandLabel, fortyYardDash, fortyYardDashLabel, header, headerTitle,
          height, heightLabel, progressBar, save, shuttle, shuttleLabel, squat, squatLabel,
          standingReach, standingReachLabel, strengthLabel, verticalJump, verticalJumpLabel, weight,
          weightLabel, wingspan, wingspanLabel);
    }
    // Turns the numeric ID left in id by the break into its full resource name, so the failure
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named; other missing views surface one per
    // attempt after each earlier one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
