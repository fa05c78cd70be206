/*
 * Holds typed references to the six child views of the item_recap_players_of_the_game layout and
 * to its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * methods, which pass the new root to bind, or hand an already inflated view straight to bind.
 * bind looks up each child by id and builds an instance only once all six are found, so every
 * public field is non-null for the life of the object. If any lookup fails, bind throws instead of
 * returning a partial binding.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemRecapPlayersOfTheGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView teamMascotContainer;

  @NonNull
  public final ImageView teamMascotImage;

  @NonNull
  public final TextView teamMascotText;

  @NonNull
  public final TextView type;

  private ItemRecapPlayersOfTheGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull TextView name, @NonNull CardView teamMascotContainer,
      @NonNull ImageView teamMascotImage, @NonNull TextView teamMascotText,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.badge = badge;
    this.name = name;
    this.teamMascotContainer = teamMascotContainer;
    this.teamMascotImage = teamMascotImage;
    this.teamMascotText = teamMascotText;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecapPlayersOfTheGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view is never attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecapPlayersOfTheGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent, while
    // attaching is done only by the addView below; a null parent with attachToParent true fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.item_recap_players_of_the_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecapPlayersOfTheGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.team_mascot_container;
      CardView teamMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamMascotContainer == null) {
        break missingId;
      }

      id = R.id.team_mascot_image;
      ImageView teamMascotImage = ViewBindings.findChildViewById(rootView, id);
      if (teamMascotImage == null) {
        break missingId;
      }

      id = R.id.team_mascot_text;
      TextView teamMascotText = ViewBindings.findChildViewById(rootView, id);
      if (teamMascotText == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even after all six lookups succeed.
      return new ItemRecapPlayersOfTheGameBinding((ConstraintLayout) rootView, badge, name,
          teamMascotContainer, teamMascotImage, teamMascotText, type);
    }
    // Reached only through a break, so id is the first view not found; a layout lacking
    // team_mascot_image reports that id after badge, name and team_mascot_container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
