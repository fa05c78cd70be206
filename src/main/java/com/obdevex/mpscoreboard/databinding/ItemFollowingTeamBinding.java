/*
 * Binds the item_following_team layout by finding five child views by id beneath the root and
 * storing them in final fields. inflate creates the root, optionally adds it to a parent, then
 * defers to bind; bind can also be called directly on a root inflated elsewhere. Lookups run in a
 * fixed order and stop at the first miss. The exception therefore always names the earliest
 * missing id in that order.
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

public final class ItemFollowingTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminType;

  @NonNull
  public final TextView schoolInfo;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  /**
   * Parameter order matches the fields, and four of them are TextView. Swapping two arguments
   * still compiles but wires the wrong views.
   */
  private ItemFollowingTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminType, @NonNull TextView schoolInfo, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.adminType = adminType;
    this.schoolInfo = schoolInfo;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowingTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowingTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose, so the returned view is the item root rather than
    // the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_following_team, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowingTeamBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.admin_type;
      TextView adminType = ViewBindings.findChildViewById(rootView, id);
      if (adminType == null) {
        break missingId;
      }

      id = R.id.school_info;
      TextView schoolInfo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ItemFollowingTeamBinding((ConstraintLayout) rootView, adminType, schoolInfo,
          schoolMascot, schoolMascotText, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking admin_type throws with
    // "com.obdevex.mpscoreboard:id/admin_type", and none of the other four ids is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
