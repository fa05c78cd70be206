/*
 * Inflates the item_latest_national_ranking_data layout, or wraps a view tree already inflated
 * from it, and holds typed references to ten of its child views plus the root ConstraintLayout.
 * Both inflate overloads end in bind. bind looks up each required id in a fixed order and throws
 * on the first one that is absent, so an instance exists only when every reference is non-null.
 * The fields are final and the object holds no other state, so callers just read the public view
 * fields to fill in a row.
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

/**
 * Instances come only from bind through the private constructor, so every public field points at a
 * view found in the same tree as the root.
 */
public final class ItemLatestNationalRankingDataBinding implements ViewBinding {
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

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView standingPlacement;

  @NonNull
  public final AppCompatTextView str;

  private ItemLatestNationalRankingDataBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ItemLatestNationalRankingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestNationalRankingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater build the root's layout params
    // from parent, and it returns the layout root rather than the parent. Attaching is then done
    // by hand, so parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_latest_national_ranking_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestNationalRankingDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried, so after a break it names the first missing view. For
    // example, if divider and movement are found but movement_image is not, the checks stop there
    // and the later lookups never run.
    missingId: {
      id = R.id.divider;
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

      // The cast runs only after all ten lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      return new ItemLatestNationalRankingDataBinding((ConstraintLayout) rootView, divider,
          movement, movementImage, ovr, school, schoolInfo, schoolMascot, schoolMascotText,
          standingPlacement, str);
    }
    // getResourceName gives the package:id/name form, so the message names the absent layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
