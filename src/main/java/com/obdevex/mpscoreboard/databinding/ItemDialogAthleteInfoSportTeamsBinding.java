/*
 * Holds typed references to the eight required child views of the
 * item_dialog_athlete_info_sport_teams layout and to its ConstraintLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind finds each child by ID and builds the
 * object only when all of them are present, and it can also be called on a tree inflated
 * elsewhere. The references are fixed at bind time.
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

public final class ItemDialogAthleteInfoSportTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView captain;

  @NonNull
  public final TextView jersey;

  @NonNull
  public final TextView jerseyValues;

  @NonNull
  public final View playsDivider;

  @NonNull
  public final TextView positionTag;

  @NonNull
  public final TextView positionValues;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  private ItemDialogAthleteInfoSportTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView captain, @NonNull TextView jersey, @NonNull TextView jerseyValues,
      @NonNull View playsDivider, @NonNull TextView positionTag, @NonNull TextView positionValues,
      @NonNull ImageView sportImage, @NonNull TextView sportName) {
    this.rootView = rootView;
    this.captain = captain;
    this.jersey = jersey;
    this.jerseyValues = jerseyValues;
    this.playsDivider = playsDivider;
    this.positionTag = positionTag;
    this.positionValues = positionValues;
    this.sportImage = sportImage;
    this.sportName = sportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAthleteInfoSportTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes produce no layout params, so a
    // caller that needs them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogAthleteInfoSportTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent is used only to build the root's layout params and the
    // one attach happens just below. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_athlete_info_sport_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAthleteInfoSportTeamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the search, so a break leaves id naming the first
    // absent view. If jersey and sport_name were both missing, the error would name jersey.
    missingId: {
      id = R.id.captain;
      ImageView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      id = R.id.jersey_values;
      TextView jerseyValues = ViewBindings.findChildViewById(rootView, id);
      if (jerseyValues == null) {
        break missingId;
      }

      id = R.id.plays_divider;
      View playsDivider = ViewBindings.findChildViewById(rootView, id);
      if (playsDivider == null) {
        break missingId;
      }

      id = R.id.position_tag;
      TextView positionTag = ViewBindings.findChildViewById(rootView, id);
      if (positionTag == null) {
        break missingId;
      }

      id = R.id.position_values;
      TextView positionValues = ViewBindings.findChildViewById(rootView, id);
      if (positionValues == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // Assumes the layout's top view is a ConstraintLayout; binding a view of any other type
      // throws ClassCastException here.
      return new ItemDialogAthleteInfoSportTeamsBinding((ConstraintLayout) rootView, captain,
          jersey, jerseyValues, playsDivider, positionTag, positionValues, sportImage, sportName);
    }
    // Reached only through a break. getResourceName turns the int ID into its package-qualified
    // form, such as package:id/captain, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
