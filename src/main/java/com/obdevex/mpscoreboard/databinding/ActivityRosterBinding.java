/*
 * Holds direct references to the views of the roster layout, including a nested binding for an
 * included banner layout. Callers obtain an instance through inflate, which inflates the layout
 * and optionally attaches it to a parent, or through bind on an existing view. Both routes end in
 * bind, which resolves the twenty-three required children in a fixed order and throws on the first
 * one absent. Only the root is private, exposed through getRoot; every child is a public final
 * field, assigned once in the private constructor.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Every field is non-null by construction, because bind builds an instance only after all lookups
 * succeed; nothing re-validates the views later.
 */
public final class ActivityRosterBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addAthlete;

  @NonNull
  public final TextView addAthleteLabel;

  @NonNull
  public final ExtendedFloatingActionButton addFab;

  @NonNull
  public final FloatingActionButton addStaff;

  @NonNull
  public final TextView addStaffLabel;

  /**
   * Typed as plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View athleteDivider;

  @NonNull
  public final TextView athleteLabel;

  /**
   * A binding object rather than a view: bind wraps the view found under the banner_ad id with
   * ItemBannerAdBinding.bind, so that layout's children are reached through this field.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final TextView deletedAthletes;

  @NonNull
  public final TextView editPhoto;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noTeamImage;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAthletes;

  @NonNull
  public final RecyclerView recyclerViewStaff;

  /**
   * Looked up under the resource name shadowView, which uses a different casing from the other
   * ids; the exception message shows it exactly as written.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView staffLabel;

  @NonNull
  public final TextView suggestEdit;

  @NonNull
  public final View suggestEditSpace;

  @NonNull
  public final ImageView teamImage;

  @NonNull
  public final FrameLayout teamImageContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and assigns its arguments without checks, so its preconditions are met only because
   * bind calls it after every lookup has succeeded.
   */
  private ActivityRosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addAthlete, @NonNull TextView addAthleteLabel,
      @NonNull ExtendedFloatingActionButton addFab, @NonNull FloatingActionButton addStaff,
      @NonNull TextView addStaffLabel, @NonNull View athleteDivider, @NonNull TextView athleteLabel,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull TextView deletedAthletes,
      @NonNull TextView editPhoto, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noTeamImage, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAthletes, @NonNull RecyclerView recyclerViewStaff,
      @NonNull View shadowView, @NonNull TextView sort, @NonNull TextView staffLabel,
      @NonNull TextView suggestEdit, @NonNull View suggestEditSpace, @NonNull ImageView teamImage,
      @NonNull FrameLayout teamImageContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAthlete = addAthlete;
    this.addAthleteLabel = addAthleteLabel;
    this.addFab = addFab;
    this.addStaff = addStaff;
    this.addStaffLabel = addStaffLabel;
    this.athleteDivider = athleteDivider;
    this.athleteLabel = athleteLabel;
    this.bannerAd = bannerAd;
    this.deletedAthletes = deletedAthletes;
    this.editPhoto = editPhoto;
    this.nestedScrollView = nestedScrollView;
    this.noTeamImage = noTeamImage;
    this.progressBar = progressBar;
    this.recyclerViewAthletes = recyclerViewAthletes;
    this.recyclerViewStaff = recyclerViewStaff;
    this.shadowView = shadowView;
    this.sort = sort;
    this.staffLabel = staffLabel;
    this.suggestEdit = suggestEdit;
    this.suggestEditSpace = suggestEditSpace;
    this.teamImage = teamImage;
    this.teamImageContainer = teamImageContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the view is inflated without parent-derived layout params and is left
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it is passed to addView unchecked.
   */
  @NonNull
  public static ActivityRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the inflated root instead of
    // the parent. Adding it by hand afterwards gives the same placement while bind still receives
    // the root view.
    View root = inflater.inflate(R.layout.activity_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps the root whether or not it
    // now has a parent.
    return bind(root);
  }

  /**
   * Resolves twenty-three children in a fixed order; if several are missing, only the first in
   * this order is named in the exception.
   */
  @NonNull
  public static ActivityRosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores id before searching, so after a break out of this labeled block, id still
    // holds the id that was not found. For example, if sort is absent, id equals R.id.sort and the
    // lookups for staff_label through toolbar never run.
    missingId: {
      id = R.id.add_athlete;
      FloatingActionButton addAthlete = ViewBindings.findChildViewById(rootView, id);
      if (addAthlete == null) {
        break missingId;
      }

      id = R.id.add_athlete_label;
      TextView addAthleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (addAthleteLabel == null) {
        break missingId;
      }

      id = R.id.add_fab;
      ExtendedFloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.add_staff;
      FloatingActionButton addStaff = ViewBindings.findChildViewById(rootView, id);
      if (addStaff == null) {
        break missingId;
      }

      id = R.id.add_staff_label;
      TextView addStaffLabel = ViewBindings.findChildViewById(rootView, id);
      if (addStaffLabel == null) {
        break missingId;
      }

      id = R.id.athlete_divider;
      View athleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleteDivider == null) {
        break missingId;
      }

      id = R.id.athlete_label;
      TextView athleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (athleteLabel == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Fetched as a plain View, because the included layout is represented by its own binding
      // class rather than by a view type.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs only after the included view has been found. It wraps that view so its inner children
      // are reached through the nested binding, not looked up here.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.deleted_athletes;
      TextView deletedAthletes = ViewBindings.findChildViewById(rootView, id);
      if (deletedAthletes == null) {
        break missingId;
      }

      id = R.id.edit_photo;
      TextView editPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_team_image;
      TextView noTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (noTeamImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_athletes;
      RecyclerView recyclerViewAthletes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAthletes == null) {
        break missingId;
      }

      id = R.id.recycler_view_staff;
      RecyclerView recyclerViewStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStaff == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.staff_label;
      TextView staffLabel = ViewBindings.findChildViewById(rootView, id);
      if (staffLabel == null) {
        break missingId;
      }

      id = R.id.suggest_edit;
      TextView suggestEdit = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdit == null) {
        break missingId;
      }

      id = R.id.suggest_edit_space;
      View suggestEditSpace = ViewBindings.findChildViewById(rootView, id);
      if (suggestEditSpace == null) {
        break missingId;
      }

      id = R.id.team_image;
      ImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.team_image_container;
      FrameLayout teamImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamImageContainer == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor call below means none of the twenty-three breaks
      // was taken.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes binding_bannerAd, not the raw banner view. The cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ActivityRosterBinding((ConstraintLayout) rootView, addAthlete, addAthleteLabel,
          addFab, addStaff, addStaffLabel, athleteDivider, athleteLabel, binding_bannerAd,
          deletedAthletes, editPhoto, nestedScrollView, noTeamImage, progressBar,
          recyclerViewAthletes, recyclerViewStaff, shadowView, sort, staffLabel, suggestEdit,
          suggestEditSpace, teamImage, teamImageContainer, toolbar);
    }
    // Reached only through a break; it turns the stored numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
