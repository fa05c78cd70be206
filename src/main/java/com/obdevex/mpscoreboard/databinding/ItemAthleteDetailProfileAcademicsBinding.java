/*
 * Binds the athlete profile academics layout, whose views are inflated straight into a parent the
 * caller supplies; that parent becomes the binding's root. inflate requires the parent, adds the
 * layout's content to it, and then binds the parent itself. bind can also be called on any view
 * that already contains the sixteen required IDs. Because the root is the caller's container, the
 * holder describes a region inside that container rather than a standalone view.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailProfileAcademicsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into, not a
   * view defined by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView academics;

  @NonNull
  public final ConstraintLayout academicsContainer;

  @NonNull
  public final ImageView academicsEdit;

  @NonNull
  public final ImageView academicsImage;

  @NonNull
  public final TextView actLabel;

  @NonNull
  public final TextView actValues;

  @NonNull
  public final TextView addAcademics;

  @NonNull
  public final TextView apClassesLabel;

  @NonNull
  public final TextView apClassesValues;

  @NonNull
  public final TextView gpaLabel;

  @NonNull
  public final TextView gpaValues;

  @NonNull
  public final TextView honorsClassesLabel;

  @NonNull
  public final TextView honorsClassesValues;

  @NonNull
  public final TextView noAcademics;

  @NonNull
  public final TextView satLabel;

  @NonNull
  public final TextView satValues;

  private ItemAthleteDetailProfileAcademicsBinding(@NonNull View rootView,
      @NonNull TextView academics, @NonNull ConstraintLayout academicsContainer,
      @NonNull ImageView academicsEdit, @NonNull ImageView academicsImage,
      @NonNull TextView actLabel, @NonNull TextView actValues, @NonNull TextView addAcademics,
      @NonNull TextView apClassesLabel, @NonNull TextView apClassesValues,
      @NonNull TextView gpaLabel, @NonNull TextView gpaValues,
      @NonNull TextView honorsClassesLabel, @NonNull TextView honorsClassesValues,
      @NonNull TextView noAcademics, @NonNull TextView satLabel, @NonNull TextView satValues) {
    this.rootView = rootView;
    this.academics = academics;
    this.academicsContainer = academicsContainer;
    this.academicsEdit = academicsEdit;
    this.academicsImage = academicsImage;
    this.actLabel = actLabel;
    this.actValues = actValues;
    this.addAcademics = addAcademics;
    this.apClassesLabel = apClassesLabel;
    this.apClassesValues = apClassesValues;
    this.gpaLabel = gpaLabel;
    this.gpaValues = gpaValues;
    this.honorsClassesLabel = honorsClassesLabel;
    this.honorsClassesValues = honorsClassesValues;
    this.noAcademics = noAcademics;
    this.satLabel = satLabel;
    this.satValues = satValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only an overload that takes a parent exists: the holder's root is the parent itself, so there
   * is nothing to bind without one.
   */
  @NonNull
  public static ItemAthleteDetailProfileAcademicsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent; its return value is
    // dropped because bind works on parent directly, and calling this twice on the same parent
    // adds a second copy of the content.
    inflater.inflate(R.layout.item_athlete_detail_profile_academics, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfileAcademicsBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups run under this label in field order. Each sets id first, so a break leaves
    // id on the ID that failed and only that one is reported; for example, with gpa_values and
    // sat_label both absent, the message names gpa_values.
    missingId: {
      id = R.id.academics;
      TextView academics = ViewBindings.findChildViewById(rootView, id);
      if (academics == null) {
        break missingId;
      }

      id = R.id.academics_container;
      // academicsContainer is itself one of the looked-up views, so the other children may sit
      // inside it or beside it; the lookups search beneath rootView either way.
      ConstraintLayout academicsContainer = ViewBindings.findChildViewById(rootView, id);
      if (academicsContainer == null) {
        break missingId;
      }

      id = R.id.academics_edit;
      ImageView academicsEdit = ViewBindings.findChildViewById(rootView, id);
      if (academicsEdit == null) {
        break missingId;
      }

      id = R.id.academics_image;
      ImageView academicsImage = ViewBindings.findChildViewById(rootView, id);
      if (academicsImage == null) {
        break missingId;
      }

      id = R.id.act_label;
      TextView actLabel = ViewBindings.findChildViewById(rootView, id);
      if (actLabel == null) {
        break missingId;
      }

      id = R.id.act_values;
      TextView actValues = ViewBindings.findChildViewById(rootView, id);
      if (actValues == null) {
        break missingId;
      }

      id = R.id.add_academics;
      TextView addAcademics = ViewBindings.findChildViewById(rootView, id);
      if (addAcademics == null) {
        break missingId;
      }

      id = R.id.ap_classes_label;
      TextView apClassesLabel = ViewBindings.findChildViewById(rootView, id);
      if (apClassesLabel == null) {
        break missingId;
      }

      id = R.id.ap_classes_values;
      TextView apClassesValues = ViewBindings.findChildViewById(rootView, id);
      if (apClassesValues == null) {
        break missingId;
      }

      id = R.id.gpa_label;
      TextView gpaLabel = ViewBindings.findChildViewById(rootView, id);
      if (gpaLabel == null) {
        break missingId;
      }

      id = R.id.gpa_values;
      TextView gpaValues = ViewBindings.findChildViewById(rootView, id);
      if (gpaValues == null) {
        break missingId;
      }

      id = R.id.honors_classes_label;
      TextView honorsClassesLabel = ViewBindings.findChildViewById(rootView, id);
      if (honorsClassesLabel == null) {
        break missingId;
      }

      id = R.id.honors_classes_values;
      TextView honorsClassesValues = ViewBindings.findChildViewById(rootView, id);
      if (honorsClassesValues == null) {
        break missingId;
      }

      id = R.id.no_academics;
      TextView noAcademics = ViewBindings.findChildViewById(rootView, id);
      if (noAcademics == null) {
        break missingId;
      }

      id = R.id.sat_label;
      TextView satLabel = ViewBindings.findChildViewById(rootView, id);
      if (satLabel == null) {
        break missingId;
      }

      id = R.id.sat_values;
      TextView satValues = ViewBindings.findChildViewById(rootView, id);
      if (satValues == null) {
        break missingId;
      }

      // No cast is applied to rootView here, so any View type passes, which matches inflate
      // handing over whatever ViewGroup the caller supplied as the parent.
      return new ItemAthleteDetailProfileAcademicsBinding(rootView, academics, academicsContainer,
          academicsEdit, academicsImage, actLabel, actValues, addAcademics, apClassesLabel,
          apClassesValues, gpaLabel, gpaValues, honorsClassesLabel, honorsClassesValues,
          noAcademics, satLabel, satValues);
    }
    // Reached only after a break; the message carries the full resource name, ending for example
    // in id/sat_values, instead of the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
