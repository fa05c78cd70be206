/*
 * Binds the item_drill_down_athlete_detail layout: a ConstraintLayout root plus eighteen required
 * children, from athlete_image and captain through the height, weight, jersey and position
 * label/value pairs to year. The inflate overloads create the tree and delegate to bind. bind
 * resolves every child by ID in a fixed order and fails on the first one missing, and it also
 * accepts a tree inflated elsewhere. The resulting object only stores those final references and
 * does no later lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemDrillDownAthleteDetailBinding implements ViewBinding {
  /**
   * The same object that bind received, kept with its narrowed ConstraintLayout type so getRoot
   * needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final ImageView captain;

  @NonNull
  public final View heightDivider;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final View jerseyDivider;

  @NonNull
  public final TextView jerseyLabel;

  @NonNull
  public final TextView jerseyValue;

  /**
   * A Guideline draws nothing and only anchors other views' constraints. It is still a required
   * lookup, so removing it from the layout makes bind fail even though it shows nothing.
   */
  @NonNull
  public final Guideline minGuideline;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final TextView positionValue;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView sport;

  @NonNull
  public final LinearLayout sportContainer;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView weightValue;

  @NonNull
  public final TextView year;

  private ItemDrillDownAthleteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull ImageView captain, @NonNull View heightDivider,
      @NonNull TextView heightLabel, @NonNull TextView heightValue, @NonNull View jerseyDivider,
      @NonNull TextView jerseyLabel, @NonNull TextView jerseyValue, @NonNull Guideline minGuideline,
      @NonNull TextView positionLabel, @NonNull TextView positionValue,
      @NonNull TextView schoolName, @NonNull TextView sport, @NonNull LinearLayout sportContainer,
      @NonNull ImageView sportIcon, @NonNull TextView weightLabel, @NonNull TextView weightValue,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.captain = captain;
    this.heightDivider = heightDivider;
    this.heightLabel = heightLabel;
    this.heightValue = heightValue;
    this.jerseyDivider = jerseyDivider;
    this.jerseyLabel = jerseyLabel;
    this.jerseyValue = jerseyValue;
    this.minGuideline = minGuideline;
    this.positionLabel = positionLabel;
    this.positionValue = positionValue;
    this.schoolName = schoolName;
    this.sport = sport;
    this.sportContainer = sportContainer;
    this.sportIcon = sportIcon;
    this.weightLabel = weightLabel;
    this.weightValue = weightValue;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillDownAthleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillDownAthleteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView below, so the root is attached at
    // most once. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_drill_down_athlete_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillDownAthleteDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched, so breaking out of this block leaves it
    // naming the first missing view. If height_label and year were both absent, the message would
    // name height_label, because it is checked earlier.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.captain;
      ImageView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.height_divider;
      View heightDivider = ViewBindings.findChildViewById(rootView, id);
      if (heightDivider == null) {
        break missingId;
      }

      id = R.id.height_label;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.height_value;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.jersey_divider;
      View jerseyDivider = ViewBindings.findChildViewById(rootView, id);
      if (jerseyDivider == null) {
        break missingId;
      }

      id = R.id.jersey_label;
      TextView jerseyLabel = ViewBindings.findChildViewById(rootView, id);
      if (jerseyLabel == null) {
        break missingId;
      }

      id = R.id.jersey_value;
      TextView jerseyValue = ViewBindings.findChildViewById(rootView, id);
      if (jerseyValue == null) {
        break missingId;
      }

      id = R.id.min_guideline;
      Guideline minGuideline = ViewBindings.findChildViewById(rootView, id);
      if (minGuideline == null) {
        break missingId;
      }

      id = R.id.position_label;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.position_value;
      TextView positionValue = ViewBindings.findChildViewById(rootView, id);
      if (positionValue == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.sport;
      TextView sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.sport_container;
      // findChildViewById is generic, so the check on the view's type happens at this assignment.
      // If sport_container is declared as something other than a LinearLayout, bind throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout sportContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportContainer == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemDrillDownAthleteDetailBinding((ConstraintLayout) rootView, athleteImage,
          captain, heightDivider, heightLabel, heightValue, jerseyDivider, jerseyLabel, jerseyValue,
          minGuideline, positionLabel, positionValue, schoolName, sport, sportContainer, sportIcon,
          weightLabel, weightValue, year);
    }
    // Only a break gets here. The resource name makes the NullPointerException readable instead of
    // showing a bare int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
