/*
 * Binds the item_game_attention layout, a ConstraintLayout with seven required children, keeping
 * each as a final field. inflate produces the root and hands it to bind, and bind may also be
 * called on a root obtained elsewhere. bind walks the ids in a fixed order. It either returns a
 * complete binding or throws naming the first id it could not find.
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

public final class ItemGameAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView date;

  /**
   * Held as plain View, so callers get only the View API on it without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView homeAway;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  /**
   * Private, and four of the seven parameters are TextView. The argument order in bind must stay
   * aligned with this list, or views get crossed silently.
   */
  private ItemGameAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView homeAway,
      @NonNull TextView name, @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText) {
    this.rootView = rootView;
    this.action = action;
    this.date = date;
    this.divider = divider;
    this.homeAway = homeAway;
    this.name = name;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root rather than the parent comes back for bind; the
    // parent serves only for layout params.
    View root = inflater.inflate(R.layout.item_game_attention, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameAttentionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_away;
      TextView homeAway = ViewBindings.findChildViewById(rootView, id);
      if (homeAway == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root of another type fails this cast with
      // ClassCastException.
      return new ItemGameAttentionBinding((ConstraintLayout) rootView, action, date, divider,
          homeAway, name, schoolMascot, schoolMascotText);
    }
    // Example: a layout with action and date but no divider stops at the third lookup. This then
    // yields "com.obdevex.mpscoreboard:id/divider", and home_away onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
