/*
 * Gives typed access to the eight child views of the item_team_standings_teams layout under a
 * ConstraintLayout root. The views are two AppCompatTextViews, a count text, a mascot image,
 * mascot text and three plain views. Either inflate overload creates the tree and hands its root
 * to bind; bind may also be called on an existing row view. bind looks each view up in field order
 * and builds the holder only if all eight exist. Otherwise it throws, naming the first id it could
 * not find.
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

public final class ItemTeamStandingsTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as AppCompatTextView, so the view with this id must be that class or a
   * subclass. If not, the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView city;

  @NonNull
  public final TextView count;

  /**
   * divider, endDivider and selector are typed as plain View, so bind checks only that they exist,
   * not what class they are.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View endDivider;

  @NonNull
  public final AppCompatTextView school;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final View selector;

  private ItemTeamStandingsTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView city, @NonNull TextView count, @NonNull View divider,
      @NonNull View endDivider, @NonNull AppCompatTextView school,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText,
      @NonNull View selector) {
    this.rootView = rootView;
    this.city = city;
    this.count = count;
    this.divider = divider;
    this.endDivider = endDivider;
    this.school = school;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.selector = selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStandingsTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStandingsTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent's layout params apply to the root
    // without adding it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_team_standings_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStandingsTeamsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null result jumps past the constructor call to the throw, so a holder is only built
    // when all eight lookups have succeeded. If two views are missing, only the first in this
    // order is reported.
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

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemTeamStandingsTeamsBinding((ConstraintLayout) rootView, city, count, divider,
          endDivider, school, schoolMascot, schoolMascotText, selector);
    }
    // getResourceName converts the numeric id back to its package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
