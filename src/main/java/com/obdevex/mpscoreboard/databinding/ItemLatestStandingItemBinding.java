/*
 * Wraps one inflated item_latest_standing_item layout, rooted at a ConstraintLayout, and exposes
 * its child views as final public fields. inflate creates the tree and calls bind. bind looks up
 * each child by ID in a fixed order and builds the binding only if all are found. Otherwise it
 * throws a NullPointerException naming the first missing ID, so a binding never holds a null view.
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

public final class ItemLatestStandingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView percentage;

  @NonNull
  public final AppCompatTextView school;

  /**
   * The two color views are plain ImageViews; the binding only locates them, and what they show is
   * set by callers.
   */
  @NonNull
  public final ImageView schoolColor1;

  @NonNull
  public final ImageView schoolColor2;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView standingPlacement;

  @NonNull
  public final AppCompatTextView winLoss;

  /**
   * Private, so instances come only from bind, after every view has been checked for presence.
   */
  private ItemLatestStandingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView percentage, @NonNull AppCompatTextView school,
      @NonNull ImageView schoolColor1, @NonNull ImageView schoolColor2,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText,
      @NonNull AppCompatTextView standingPlacement, @NonNull AppCompatTextView winLoss) {
    this.rootView = rootView;
    this.divider = divider;
    this.percentage = percentage;
    this.school = school;
    this.schoolColor1 = schoolColor1;
    this.schoolColor2 = schoolColor2;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.standingPlacement = standingPlacement;
    this.winLoss = winLoss;
  }

  /**
   * Returns the ConstraintLayout that bind was given, the view to attach to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestStandingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; a non-null
   * parent also provides layout params for the root.
   */
  @NonNull
  public static ItemLatestStandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the new root itself, which bind requires,
    // and not the parent.
    View root = inflater.inflate(R.layout.item_latest_standing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all required IDs; the first absent one ends the
   * lookups and leads to the exception below.
   */
  @NonNull
  public static ItemLatestStandingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each lookup keeps the failing ID available after a break; for example,
      // a missing school_color_2 leaves id at R.id.school_color_2 and skips the remaining lookups.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.percentage;
      AppCompatTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.school;
      AppCompatTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
        break missingId;
      }

      id = R.id.school_color_1;
      ImageView schoolColor1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolColor1 == null) {
        break missingId;
      }

      id = R.id.school_color_2;
      ImageView schoolColor2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolColor2 == null) {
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

      id = R.id.win_loss;
      AppCompatTextView winLoss = ViewBindings.findChildViewById(rootView, id);
      if (winLoss == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // all children exist.
      return new ItemLatestStandingItemBinding((ConstraintLayout) rootView, divider, percentage,
          school, schoolColor1, schoolColor2, schoolMascot, schoolMascotText, standingPlacement,
          winLoss);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
