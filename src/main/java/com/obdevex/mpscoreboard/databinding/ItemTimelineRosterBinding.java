/*
 * Binds the item_timeline_roster layout's root ConstraintLayout and nine required children: school
 * details (background, mascot image and text, name, year), title, text, date and a share icon.
 * bind searches for each child in a fixed order and builds the binding only when none is missing.
 * inflate only creates the tree and passes it to bind, so both entry points enforce the same
 * requirement.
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

public final class ItemTimelineRosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Declared as plain View, so the layout may use any view class for school_background without a
   * type-specific check.
   */
  @NonNull
  public final View schoolBackground;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView schoolYear;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemTimelineRosterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date, @NonNull View schoolBackground, @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText, @NonNull TextView schoolName, @NonNull TextView schoolYear, @NonNull ImageView share, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.schoolBackground = schoolBackground;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.schoolYear = schoolYear;
    this.share = share;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timeline_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineRosterBinding bind(@NonNull View rootView) {
    int id;
    // Nine id-then-lookup steps run from date to title. A layout missing both school_mascot and
    // school_year reports school_mascot, the third step, because the first failing break ends the
    // block.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.school_background;
      View schoolBackground = ViewBindings.findChildViewById(rootView, id);
      if (schoolBackground == null) {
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

      id = R.id.school_year;
      TextView schoolYear = ViewBindings.findChildViewById(rootView, id);
      if (schoolYear == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout, the type
      // getRoot returns.
      return new ItemTimelineRosterBinding((ConstraintLayout) rootView, date, schoolBackground, schoolMascot, schoolMascotText, schoolName, schoolYear, share, text, title);
    }
    // Reaching this line means a break fired, so id is the resource that was not found. Its name
    // goes into the NullPointerException message, which ends in id/school_year when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
