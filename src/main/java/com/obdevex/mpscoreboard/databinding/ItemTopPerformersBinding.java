/*
 * Binds the item_top_performers layout, a card with an athlete image, name and info, a group name,
 * a stats label, an inner ConstraintLayout and a nested mascot card with its own image and text.
 * Inflating through either overload ends in bind, which looks up all nine children under the root
 * and builds the binding only if none is missing. The first missing id aborts bind with a
 * NullPointerException. Views are found anywhere below the root, so nesting inside the layout does
 * not affect lookup.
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

@SuppressWarnings("unused")
public final class ItemTopPerformersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  /**
   * The inner container is found by id, so it has to be a descendant of the root and cannot be the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView stats;

  /**
   * This is a second CardView nested inside the root CardView. The two are separate objects, and
   * only the root is returned by getRoot.
   */
  @NonNull
  public final CardView teamMascotContainer;

  @NonNull
  public final ImageView teamMascotImage;

  @NonNull
  public final TextView teamMascotText;

  /**
   * The constructor is private, so bind is the only way in, and every field has passed a null
   * check before it reaches here.
   */
  private ItemTopPerformersBinding(@NonNull CardView rootView, @NonNull ImageView athleteImage,
      @NonNull TextView athleteInfo, @NonNull TextView athleteName,
      @NonNull ConstraintLayout container, @NonNull TextView groupName, @NonNull TextView stats,
      @NonNull CardView teamMascotContainer, @NonNull ImageView teamMascotImage,
      @NonNull TextView teamMascotText) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.container = container;
    this.groupName = groupName;
    this.stats = stats;
    this.teamMascotContainer = teamMascotContainer;
    this.teamMascotImage = teamMascotImage;
    this.teamMascotText = teamMascotText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopPerformersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root keeps only its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching happens through the following addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_performers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopPerformersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and break out at the first null, so id names the first missing
    // view. If athlete_info and stats were both missing, only athlete_info would be reported.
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

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.team_mascot_container;
      CardView teamMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamMascotContainer == null) {
        break missingId;
      }

      // The mascot image and text are searched for under the whole root, not only inside
      // teamMascotContainer, so they resolve wherever they sit in the layout.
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

      // The layout's root has to be a CardView, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ItemTopPerformersBinding((CardView) rootView, athleteImage, athleteInfo,
          athleteName, container, groupName, stats, teamMascotContainer, teamMascotImage,
          teamMascotText);
    }
    // Maps the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
