/*
 * Binds the item_claim_success_school layout, a ConstraintLayout row with a divider, a school
 * text, a sport text, a mascot image and a mascot text. Both inflate overloads produce a root view
 * and pass it to bind. bind looks up the five children in order and builds the binding only when
 * all five exist; otherwise it throws, naming the first missing id. The fields are final and set
 * once, so a binding stays tied to the view tree it was made from.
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

public final class ItemClaimSuccessSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The school and sport fields are AppCompatTextView while schoolMascotText is a plain TextView,
   * so the declared types differ even though all three show text.
   */
  @NonNull
  public final AppCompatTextView school;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView sport;

  /**
   * Private, so instances are created only by bind with every view already found.
   */
  private ItemClaimSuccessSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView school, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull AppCompatTextView sport) {
    this.rootView = rootView;
    this.divider = divider;
    this.school = school;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.sport = sport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimSuccessSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimSuccessSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent when one is given, but the view is never attached
    // here; the attachToParent branch adds it instead.
    View root = inflater.inflate(R.layout.item_claim_success_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimSuccessSchoolBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Lookup order is divider, school, school_mascot, school_mascot_text, sport. Only the first
    // missing id in that order reaches the exception.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.school;
      AppCompatTextView school = ViewBindings.findChildViewById(rootView, id);
      if (school == null) {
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

      id = R.id.sport;
      AppCompatTextView sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException even when all children
      // were found.
      return new ItemClaimSuccessSchoolBinding((ConstraintLayout) rootView, divider, school,
          schoolMascot, schoolMascotText, sport);
    }
    // For example, a missing school_mascot_text yields "Missing required view with ID:
    // com.obdevex.mpscoreboard:id/school_mascot_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
