package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Purpose: The ItemTeamRankingBinding class provides a utility to access the 
 * item_team_ranking.xml layout's UI components using the Android ViewBinding framework. 
 * It simplifies view initialization by generating type-safe references for all UI elements 
 * defined in the XML file.
 *
 * Key Components:
 * Root Element: Binds the <ConstraintLayout> as the root view, representing the primary container.
 * UI Components: Includes references to:
 *  <AppCompatTextView> - Displays the city of the school. 
 *  <TextView> - Shows the count. 
 *  <View> - A divider. 
 *  <View> - The end divider. 
 *  <LinearLayout> - Contains horizontally aligned UI elements. 
 *  <TextView> - Displays movement indicators for the school's position. 
 *  <TextView> - Shows the school's overall value. 
 *  <TextView> - Displays the rating value for the school. 
 *  <AppCompatTextView> - Represents the school name. 
 *  <ImageView> - Displays the school's mascot image. 
 *  <TextView> - Text label for the school's mascot. 
 *  <View> - The selector view. 
 *  <TextView> - Displays the str value. 
 *  <ConstraintLayout> - Container for the team information.
 *
 * Key Methods:
 *  {@code bind(View rootView)} - Binds the view hierarchy to the generated binding object, 
 *  throwing a NullPointerException if a required view is missing.
 *
 */
public final class ItemTeamRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final TextView count;

  @NonNull
  public final View divider;

  @NonNull
  public final View endDivider;

  @NonNull
  public final LinearLayout horizontalLinearLayoutContainer;

  @NonNull
  public final TextView movement;

  @NonNull
  public final TextView overall;

  @NonNull
  public final TextView rating;

  @NonNull
  public final AppCompatTextView school;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final View selector;

  @NonNull
  public final TextView str;

  /**
   * A descendant found by ID. findChildViewById does not match rootView itself, so this is a
   * different ConstraintLayout from getRoot().
   */
  @NonNull
  public final ConstraintLayout teamContainer;

  private ItemTeamRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView city, @NonNull TextView count, @NonNull View divider,
      @NonNull View endDivider, @NonNull LinearLayout horizontalLinearLayoutContainer,
      @NonNull TextView movement, @NonNull TextView overall, @NonNull TextView rating,
      @NonNull AppCompatTextView school, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull View selector, @NonNull TextView str,
      @NonNull ConstraintLayout teamContainer) {
    this.rootView = rootView;
    this.city = city;
    this.count = count;
    this.divider = divider;
    this.endDivider = endDivider;
    this.horizontalLinearLayoutContainer = horizontalLinearLayoutContainer;
    this.movement = movement;
    this.overall = overall;
    this.rating = rating;
    this.school = school;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.selector = selector;
    this.str = str;
    this.teamContainer = teamContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches manually, so bind() receives the item root rather
    // than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_team_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and each listed child must exist with the declared type.
   * A wrong type throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ItemTeamRankingBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report exactly which view was absent.
    int id;
    // Lookups stop at the first null, so with several views missing only the earliest one in this
    // order is named.
    missingId: {
      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.horizontal_linear_layout_container;
      // The layout must declare this view as a LinearLayout; any other type fails on assignment.
      LinearLayout horizontalLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.movement;
      TextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.overall;
      TextView overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.team_container;
      ConstraintLayout teamContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, separate from teamContainer found
      // above.
      return new ItemTeamRankingBinding((ConstraintLayout) rootView, city, count, divider,
          endDivider, horizontalLinearLayoutContainer, movement, overall, rating, school,
          schoolMascot, schoolMascotText, selector, str, teamContainer);
    }
    // Turns the numeric ID into its resource name, e.g. ending in "id/team_container", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
