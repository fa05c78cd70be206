/*
 * Exposes the seven views of the extracurricular item layout as final typed fields. inflate places
 * that layout inside a parent and binds the parent. bind resolves each view by ID and stops at the
 * first one that is absent, throwing with its resource name. A binding therefore exists only when
 * every view has been found.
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

public final class ItemAthleteDetailProfileExtracurricularBinding implements ViewBinding {
  /**
   * The view that bind searched; getRoot returns it as it is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ConstraintLayout extracurricularContainer;

  @NonNull
  public final TextView extracurriculars;

  @NonNull
  public final ImageView extracurricularsImage;

  @NonNull
  public final RecyclerView extracurricularsRecyclerView;

  @NonNull
  public final TextView noExtracurricular;

  private ItemAthleteDetailProfileExtracurricularBinding(@NonNull View rootView,
      @NonNull TextView add, @NonNull ImageView edit,
      @NonNull ConstraintLayout extracurricularContainer, @NonNull TextView extracurriculars,
      @NonNull ImageView extracurricularsImage,
      @NonNull RecyclerView extracurricularsRecyclerView, @NonNull TextView noExtracurricular) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
    this.extracurricularContainer = extracurricularContainer;
    this.extracurriculars = extracurriculars;
    this.extracurricularsImage = extracurricularsImage;
    this.extracurricularsRecyclerView = extracurricularsRecyclerView;
    this.noExtracurricular = noExtracurricular;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailProfileExtracurricularBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Made explicit because annotations do not reject null at run time; the exception message is
    // just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the layout to parent, so the root of the returned binding is
    // parent itself.
    inflater.inflate(R.layout.item_athlete_detail_profile_extracurricular, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfileExtracurricularBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      // This is the first of seven lookups; each null result breaks out at once, so later IDs are
      // not checked.
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.extracurricular_container;
      ConstraintLayout extracurricularContainer = ViewBindings.findChildViewById(rootView, id);
      if (extracurricularContainer == null) {
        break missingId;
      }

      id = R.id.extracurriculars;
      TextView extracurriculars = ViewBindings.findChildViewById(rootView, id);
      if (extracurriculars == null) {
        break missingId;
      }

      id = R.id.extracurriculars_image;
      ImageView extracurricularsImage = ViewBindings.findChildViewById(rootView, id);
      if (extracurricularsImage == null) {
        break missingId;
      }

      id = R.id.extracurriculars_recycler_view;
      RecyclerView extracurricularsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (extracurricularsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_extracurricular;
      TextView noExtracurricular = ViewBindings.findChildViewById(rootView, id);
      if (noExtracurricular == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ItemAthleteDetailProfileExtracurricularBinding(rootView, add, edit,
          extracurricularContainer, extracurriculars, extracurricularsImage,
          extracurricularsRecyclerView, noExtracurricular);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
