/*
 * Binds the seven views of the area-of-study item layout to final typed fields. inflate places the
 * layout in a parent and binds that parent, while bind alone works on any view that already
 * contains the layout. Either path ends in a single binding object or in a NullPointerException
 * that names the first ID that could not be found.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailProfileAreaOfStudyBinding implements ViewBinding {
  /**
   * Holds the bind argument unchanged; getRoot hands back exactly this view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addAreaOfStudy;

  @NonNull
  public final TextView areaOfStudy;

  @NonNull
  public final ConstraintLayout areaOfStudyContainer;

  @NonNull
  public final ImageView areaOfStudyEdit;

  @NonNull
  public final ImageView areaOfStudyImage;

  @NonNull
  public final RecyclerView areaOfStudyRecyclerView;

  @NonNull
  public final TextView noAreaOfStudy;

  private ItemAthleteDetailProfileAreaOfStudyBinding(@NonNull View rootView,
      @NonNull TextView addAreaOfStudy, @NonNull TextView areaOfStudy,
      @NonNull ConstraintLayout areaOfStudyContainer, @NonNull ImageView areaOfStudyEdit,
      @NonNull ImageView areaOfStudyImage, @NonNull RecyclerView areaOfStudyRecyclerView,
      @NonNull TextView noAreaOfStudy) {
    this.rootView = rootView;
    this.addAreaOfStudy = addAreaOfStudy;
    this.areaOfStudy = areaOfStudy;
    this.areaOfStudyContainer = areaOfStudyContainer;
    this.areaOfStudyEdit = areaOfStudyEdit;
    this.areaOfStudyImage = areaOfStudyImage;
    this.areaOfStudyRecyclerView = areaOfStudyRecyclerView;
    this.noAreaOfStudy = noAreaOfStudy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailProfileAreaOfStudyBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against a null parent explicitly, since the annotation alone enforces nothing at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this call adds the inflated views to parent, which is why bind receives
    // parent rather than the result of inflate.
    inflater.inflate(R.layout.item_athlete_detail_profile_area_of_study, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfileAreaOfStudyBinding bind(@NonNull View rootView) {
    // Records the ID being looked up at each step, so the error path after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order; the first one to return null ends the search, and later IDs are
      // never checked.
      id = R.id.add_area_of_study;
      TextView addAreaOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (addAreaOfStudy == null) {
        break missingId;
      }

      id = R.id.area_of_study;
      TextView areaOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudy == null) {
        break missingId;
      }

      id = R.id.area_of_study_container;
      ConstraintLayout areaOfStudyContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudyContainer == null) {
        break missingId;
      }

      id = R.id.area_of_study_edit;
      ImageView areaOfStudyEdit = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudyEdit == null) {
        break missingId;
      }

      id = R.id.area_of_study_image;
      ImageView areaOfStudyImage = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudyImage == null) {
        break missingId;
      }

      id = R.id.area_of_study_recycler_view;
      RecyclerView areaOfStudyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (areaOfStudyRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_area_of_study;
      TextView noAreaOfStudy = ViewBindings.findChildViewById(rootView, id);
      if (noAreaOfStudy == null) {
        break missingId;
      }

      // All seven lookups returned views, so the binding is built with no null fields.
      return new ItemAthleteDetailProfileAreaOfStudyBinding(rootView, addAreaOfStudy, areaOfStudy,
          areaOfStudyContainer, areaOfStudyEdit, areaOfStudyImage, areaOfStudyRecyclerView,
          noAreaOfStudy);
    }
    // Reachable only through a break; getResourceName maps the failing numeric ID back to its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
