/*
 * Binds the item_choose_athlete layout, a ConstraintLayout row with an athlete image, name and
 * info texts, a jersey text, an is-captain text and a divider. Callers obtain it through inflate,
 * which inflates the layout and optionally attaches it, or through bind on an already inflated
 * view. bind resolves the six ids in a fixed order and throws on the first absent one. Success
 * therefore guarantees every field is non-null. getRoot returns the row root for use as an item
 * view.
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

public final class ItemChooseAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final View divider;

  /**
   * Despite its name this is a TextView, not a boolean. Callers set its text or visibility.
   */
  @NonNull
  public final TextView isCaptain;

  @NonNull
  public final TextView jersey;

  /**
   * Private and filled only by bind after all six lookups succeed.
   */
  private ItemChooseAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo,
      @NonNull TextView athleteName, @NonNull View divider, @NonNull TextView isCaptain,
      @NonNull TextView jersey) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.divider = divider;
    this.isCaptain = isCaptain;
    this.jersey = jersey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens separately below.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_choose_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseAthleteBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. It is declared before the labeled block so the
    // failure path below can still use it.
    int id;
    // Each null check breaks straight to the throw. For example, if athlete_name is missing,
    // athlete_image and athlete_info were found but divider, is_captain and jersey are never
    // searched.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_captain;
      TextView isCaptain = ViewBindings.findChildViewById(rootView, id);
      if (isCaptain == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because this cast is unchecked.
      return new ItemChooseAthleteBinding((ConstraintLayout) rootView, athleteImage, athleteInfo,
          athleteName, divider, isCaptain, jersey);
    }
    // getResourceName turns the failing int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
