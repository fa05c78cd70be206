/*
 * Binds the item_no_athlete layout, which is inflated straight into a caller's parent rather than
 * under a root of its own, so the parent itself serves as the binding's root. The binding exposes
 * a ConstraintLayout container and two TextViews, label and text, each found by ID inside that
 * parent.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNoAthleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout noAthleteContainer;

  @NonNull
  public final TextView noAthleteLabel;

  @NonNull
  public final TextView noAthleteText;

  private ItemNoAthleteBinding(@NonNull View rootView,
      @NonNull ConstraintLayout noAthleteContainer, @NonNull TextView noAthleteLabel,
      @NonNull TextView noAthleteText) {
    this.rootView = rootView;
    this.noAthleteContainer = noAthleteContainer;
    this.noAthleteLabel = noAthleteLabel;
    this.noAthleteText = noAthleteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a two-argument inflate exists: the layout content always goes into the parent, so there
   * is no attach choice.
   */
  @NonNull
  public static ItemNoAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to it; the returned view
    // is the parent, so it is not kept.
    inflater.inflate(R.layout.item_no_athlete, parent);
    // bind searches the whole parent, and children already in it come before the new ones. An
    // earlier child carrying one of these IDs would be found first.
    return bind(parent);
  }

  @NonNull
  public static ItemNoAthleteBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      ConstraintLayout noAthleteContainer = ViewBindings.findChildViewById(rootView, R.id.no_athlete_container);
      if (noAthleteContainer == null) {
        id = R.id.no_athlete_container;
        break missingId;
      }

      TextView noAthleteLabel = ViewBindings.findChildViewById(rootView, R.id.no_athlete_label);
      if (noAthleteLabel == null) {
        id = R.id.no_athlete_label;
        break missingId;
      }

      TextView noAthleteText = ViewBindings.findChildViewById(rootView, R.id.no_athlete_text);
      if (noAthleteText == null) {
        id = R.id.no_athlete_text;
        break missingId;
      }

      // rootView is stored as a plain View without a cast, since it is whatever view was passed
      // in, the parent when coming from inflate.
      return new ItemNoAthleteBinding(rootView, noAthleteContainer, noAthleteLabel, noAthleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
