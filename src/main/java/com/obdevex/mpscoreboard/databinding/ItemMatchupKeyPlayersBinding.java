/*
 * Maps the key-players matchup item layout to thirteen typed view fields: for each of two athletes
 * an image, name, positions, stat and stat indicator, plus a stat name and two divider views.
 * Inflation uses R.layout.item_matchup_key_players without attaching inside the inflater, then
 * bind locates each child by ID in declaration order. The found views go to the private
 * constructor with the root cast to ConstraintLayout. If any child is absent, bind throws a
 * NullPointerException naming the missing resource, so no partly filled instance is produced.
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

public final class ItemMatchupKeyPlayersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athlete1Image;

  @NonNull
  public final TextView athlete1Name;

  @NonNull
  public final TextView athlete1Positions;

  @NonNull
  public final TextView athlete1Stat;

  @NonNull
  public final ImageView athlete1StatIndicator;

  @NonNull
  public final ImageView athlete2Image;

  @NonNull
  public final TextView athlete2Name;

  @NonNull
  public final TextView athlete2Positions;

  @NonNull
  public final TextView athlete2Stat;

  @NonNull
  public final ImageView athlete2StatIndicator;

  @NonNull
  public final View athleteDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statName;

  /**
   * The athlete1 and athlete2 parameters match type for type, so swapping the two groups in bind
   * would compile yet bind each field to the other athlete's view.
   */
  private ItemMatchupKeyPlayersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athlete1Image, @NonNull TextView athlete1Name,
      @NonNull TextView athlete1Positions, @NonNull TextView athlete1Stat,
      @NonNull ImageView athlete1StatIndicator, @NonNull ImageView athlete2Image,
      @NonNull TextView athlete2Name, @NonNull TextView athlete2Positions,
      @NonNull TextView athlete2Stat, @NonNull ImageView athlete2StatIndicator,
      @NonNull View athleteDivider, @NonNull View divider, @NonNull TextView statName) {
    this.rootView = rootView;
    this.athlete1Image = athlete1Image;
    this.athlete1Name = athlete1Name;
    this.athlete1Positions = athlete1Positions;
    this.athlete1Stat = athlete1Stat;
    this.athlete1StatIndicator = athlete1StatIndicator;
    this.athlete2Image = athlete2Image;
    this.athlete2Name = athlete2Name;
    this.athlete2Positions = athlete2Positions;
    this.athlete2Stat = athlete2Stat;
    this.athlete2StatIndicator = athlete2StatIndicator;
    this.athleteDivider = athleteDivider;
    this.divider = divider;
    this.statName = statName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchupKeyPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchupKeyPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from parent
    // while leaving the root unattached, so the returned view is the item root, not parent.
    View root = inflater.inflate(R.layout.item_matchup_key_players, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchupKeyPlayersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run through athlete 1's views, then athlete 2's, then the dividers and statName;
      // when several are absent, the earliest in this order is the one named.
      id = R.id.athlete1_image;
      ImageView athlete1Image = ViewBindings.findChildViewById(rootView, id);
      if (athlete1Image == null) {
        break missingId;
      }

      id = R.id.athlete1_name;
      TextView athlete1Name = ViewBindings.findChildViewById(rootView, id);
      if (athlete1Name == null) {
        break missingId;
      }

      id = R.id.athlete1_positions;
      TextView athlete1Positions = ViewBindings.findChildViewById(rootView, id);
      if (athlete1Positions == null) {
        break missingId;
      }

      id = R.id.athlete1_stat;
      TextView athlete1Stat = ViewBindings.findChildViewById(rootView, id);
      if (athlete1Stat == null) {
        break missingId;
      }

      id = R.id.athlete1_stat_indicator;
      ImageView athlete1StatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (athlete1StatIndicator == null) {
        break missingId;
      }

      id = R.id.athlete2_image;
      ImageView athlete2Image = ViewBindings.findChildViewById(rootView, id);
      if (athlete2Image == null) {
        break missingId;
      }

      id = R.id.athlete2_name;
      TextView athlete2Name = ViewBindings.findChildViewById(rootView, id);
      if (athlete2Name == null) {
        break missingId;
      }

      id = R.id.athlete2_positions;
      TextView athlete2Positions = ViewBindings.findChildViewById(rootView, id);
      if (athlete2Positions == null) {
        break missingId;
      }

      id = R.id.athlete2_stat;
      TextView athlete2Stat = ViewBindings.findChildViewById(rootView, id);
      if (athlete2Stat == null) {
        break missingId;
      }

      id = R.id.athlete2_stat_indicator;
      ImageView athlete2StatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (athlete2StatIndicator == null) {
        break missingId;
      }

      id = R.id.athlete_divider;
      View athleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleteDivider == null) {
        break missingId;
      }

      // divider and athleteDivider are typed as plain View, so any view class carrying these IDs
      // passes the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stat_name;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      // The cast follows all thirteen lookups, so a root of another type still goes through every
      // lookup before failing with ClassCastException.
      return new ItemMatchupKeyPlayersBinding((ConstraintLayout) rootView, athlete1Image,
          athlete1Name, athlete1Positions, athlete1Stat, athlete1StatIndicator, athlete2Image,
          athlete2Name, athlete2Positions, athlete2Stat, athlete2StatIndicator, athleteDivider,
          divider, statName);
    }
    // Reached only through a break; id still holds the failing ID because it was set just before
    // that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
