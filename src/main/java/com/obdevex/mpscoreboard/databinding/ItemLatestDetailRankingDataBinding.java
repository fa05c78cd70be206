/*
 * Binds one row of the item_latest_detail_ranking_data layout, giving direct fields for its ten
 * required child views, a mix of text views, image views and a plain divider view. inflate creates
 * the row and delegates to bind. bind finds each child by ID in a fixed order and builds the
 * instance only after all ten are found. Otherwise it throws with the name of the first absent ID.
 * The constructor is private, so every instance comes from bind and all fields are non-null.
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

public final class ItemLatestDetailRankingDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView movement;

  @NonNull
  public final ImageView movementImage;

  @NonNull
  public final AppCompatTextView ovr;

  @NonNull
  public final AppCompatTextView school;

  @NonNull
  public final AppCompatTextView schoolInfo;

  @NonNull
  public final ImageView schoolMascot;

  /**
   * The only text field declared as a plain TextView; bind accepts any TextView for
   * school_mascot_text, while the AppCompatTextView fields throw ClassCastException if given a
   * plain TextView.
   */
  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView standingPlacement;

  @NonNull
  public final AppCompatTextView str;

  private ItemLatestDetailRankingDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatTextView movement, @NonNull ImageView movementImage,
      @NonNull AppCompatTextView ovr, @NonNull AppCompatTextView school,
      @NonNull AppCompatTextView schoolInfo, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull AppCompatTextView standingPlacement,
      @NonNull AppCompatTextView str) {
    this.rootView = rootView;
    this.divider = divider;
    this.movement = movement;
    this.movementImage = movementImage;
    this.ovr = ovr;
    this.school = school;
    this.schoolInfo = schoolInfo;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.standingPlacement = standingPlacement;
    this.str = str;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailRankingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailRankingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_latest_detail_ranking_data, parent, false);
    // True with a null parent throws NullPointerException at addView, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailRankingDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order. With ovr absent, divider, movement and movement_image pass, id
    // becomes R.id.ovr, the break skips the rest, and the error ends with id/ovr.
    missingId: {
      id = R.id.divider;
      // R.id.divider is an ID other layouts here use too, but the search is confined to views
      // beneath this rootView, so only this row's divider is found.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.movement;
      AppCompatTextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.movement_image;
      ImageView movementImage = ViewBindings.findChildViewById(rootView, id);
      if (movementImage == null) {
        break missingId;
      }

      id = R.id.ovr;
      AppCompatTextView ovr = ViewBindings.findChildViewById(rootView, id);
      if (ovr == null) {
        break missingId;
      }

      id = R.id.school;
      AppCompatTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_info;
      AppCompatTextView schoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfo == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.standing_placement;
      AppCompatTextView standingPlacement = ViewBindings.findChildViewById(rootView, id);
      if (standingPlacement == null) {
        break missingId;
      }

      id = R.id.str;
      AppCompatTextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      // All ten locals are known non-null here; the root cast throws ClassCastException if the top
      // element is not a ConstraintLayout.
      return new ItemLatestDetailRankingDataBinding((ConstraintLayout) rootView, divider, movement,
          movementImage, ovr, school, schoolInfo, schoolMascot, schoolMascotText, standingPlacement,
          str);
    }
    // Runs only after a break; id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
