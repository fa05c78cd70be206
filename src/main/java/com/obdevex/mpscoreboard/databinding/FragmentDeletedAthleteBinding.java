/*
 * Binds twenty child views of fragment_deleted_athlete to public final fields: text views, paired
 * label views, a CheckBox, two ImageViews, a nested ConstraintLayout, a plain View and a
 * DotProgressBar. Either inflate overload inflates the layout without attaching it, optionally
 * adds it to parent, and passes the root to bind. bind searches the IDs one after another, in the
 * same order as the constructor parameters. The first absent ID ends the search and is named in
 * the thrown NullPointerException; otherwise the private constructor receives all twenty views and
 * the root cast to ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentDeletedAthleteBinding implements ViewBinding {
  /**
   * The same object bind was given, after a successful ConstraintLayout cast; getRoot exposes it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final CheckBox captain;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView jersey;

  @NonNull
  public final TextView jerseyLabel;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightLabel;

  /**
   * Parameter order mirrors the lookup order in bind, which lists the views alphabetically by ID.
   * Adding a view means updating the fields, this signature, bind and the constructor call
   * together.
   */
  private FragmentDeletedAthleteBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomOverlay, @NonNull CheckBox captain, @NonNull ImageView close, @NonNull ConstraintLayout dataContainer, @NonNull TextView firstName, @NonNull TextView gender, @NonNull TextView genderLabel, @NonNull TextView grade, @NonNull TextView headerTitle, @NonNull TextView height, @NonNull ImageView imageView, @NonNull TextView jersey, @NonNull TextView jerseyLabel, @NonNull TextView lastName, @NonNull TextView position, @NonNull TextView positionLabel, @NonNull DotProgressBar progressBar, @NonNull TextView restore, @NonNull TextView weight, @NonNull TextView weightLabel) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.captain = captain;
    this.close = close;
    this.dataContainer = dataContainer;
    this.firstName = firstName;
    this.gender = gender;
    this.genderLabel = genderLabel;
    this.grade = grade;
    this.headerTitle = headerTitle;
    this.height = height;
    this.imageView = imageView;
    this.jersey = jersey;
    this.jerseyLabel = jerseyLabel;
    this.lastName = lastName;
    this.position = position;
    this.positionLabel = positionLabel;
    this.progressBar = progressBar;
    this.restore = restore;
    this.weight = weight;
    this.weightLabel = weightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletedAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent; the resulting root has no
    // parent-derived layout params and is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeletedAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed on purpose: attaching inside inflate would make the inflater return
    // parent, and bind would then receive parent instead of the inflated layout.
    View root = inflater.inflate(R.layout.fragment_deleted_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletedAthleteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup, so the code after the block knows which lookup
    // failed. For example, a layout without gender_label but with every ID before it breaks at the
    // seventh lookup and leaves id at R.id.gender_label; grade and the twelve IDs after it are
    // never searched.
    missingId: {
      id = R.id.bottom_overlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.captain;
      // A CheckBox is expected under captain. If a view of another type carries that ID, the
      // generic return of findChildViewById fails with ClassCastException at this assignment,
      // rather than reaching the missing-ID path.
      CheckBox captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      id = R.id.jersey_label;
      TextView jerseyLabel = ViewBindings.findChildViewById(rootView, id);
      if (jerseyLabel == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_label;
      TextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_label;
      TextView weightLabel = ViewBindings.findChildViewById(rootView, id);
      if (weightLabel == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups succeed, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view error.
      return new FragmentDeletedAthleteBinding((ConstraintLayout) rootView, bottomOverlay, captain, close, dataContainer, firstName, gender, genderLabel, grade, headerTitle, height, imageView, jersey, jerseyLabel, lastName, position, positionLabel, progressBar, restore, weight, weightLabel);
    }
    // getResourceName resolves the ID against rootView's resources, so the message shows the ID's
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
