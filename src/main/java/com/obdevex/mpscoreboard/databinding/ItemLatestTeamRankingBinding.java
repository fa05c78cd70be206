/*
 * Wraps one inflated item_latest_team_ranking layout, rooted at a CardView, and exposes its child
 * views as final public fields. Both inflate overloads create the tree and delegate to bind. bind
 * searches for each child by ID in a fixed order, stops at the first one it cannot find, and
 * throws a NullPointerException naming that ID. Only when every view is present does it call the
 * private constructor. A binding therefore always holds a complete set of views from a single
 * root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestTeamRankingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView fullRankings;

  @NonNull
  public final View hashBackground;

  @NonNull
  public final View hashDivider;

  @NonNull
  public final AppCompatTextView movement;

  @NonNull
  public final ImageView movementImage;

  @NonNull
  public final AppCompatTextView rank;

  /**
   * Only located here; an adapter and a layout manager must be set by the user of the binding
   * before the list can show rows.
   */
  @NonNull
  public final RecyclerView recyclerViewRankings;

  @NonNull
  public final ImageView schoolMascot;

  /**
   * Held as a plain View, so container-specific methods need a cast; only View methods such as
   * setVisibility apply directly.
   */
  @NonNull
  public final View schoolMascotContainer;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final AppCompatTextView schoolName;

  @NonNull
  public final AppCompatTextView sportName;

  /**
   * Private, so bind is the only creator and every argument is known to be non-null.
   */
  private ItemLatestTeamRankingBinding(@NonNull CardView rootView, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView fullRankings, @NonNull View hashBackground,
      @NonNull View hashDivider, @NonNull AppCompatTextView movement,
      @NonNull ImageView movementImage, @NonNull AppCompatTextView rank,
      @NonNull RecyclerView recyclerViewRankings, @NonNull ImageView schoolMascot,
      @NonNull View schoolMascotContainer, @NonNull TextView schoolMascotText,
      @NonNull AppCompatTextView schoolName, @NonNull AppCompatTextView sportName) {
    this.rootView = rootView;
    this.date = date;
    this.fullRankings = fullRankings;
    this.hashBackground = hashBackground;
    this.hashDivider = hashDivider;
    this.movement = movement;
    this.movementImage = movementImage;
    this.rank = rank;
    this.recyclerViewRankings = recyclerViewRankings;
    this.schoolMascot = schoolMascot;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.sportName = sportName;
  }

  /**
   * Returns the same CardView passed to bind, the view to place in a container or view holder.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes stay unapplied until a container adds it.
   */
  @NonNull
  public static ItemLatestTeamRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestTeamRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the new root rather than the parent; if
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_latest_team_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a CardView holding every required ID;
   * otherwise it throws rather than returning a binding with gaps.
   */
  @NonNull
  public static ItemLatestTeamRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips the return and falls through to the error path
    // after it.
    missingId: {
      // id is updated before each search so that after a break it names the missing view; for
      // example, if movement_image is absent, id stays R.id.movement_image and rank and the later
      // views are never searched.
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.full_rankings;
      AppCompatTextView fullRankings = ViewBindings.findChildViewById(rootView, id);
      if (fullRankings == null) {
        break missingId;
      }

      id = R.id.hash_background;
      View hashBackground = ViewBindings.findChildViewById(rootView, id);
      if (hashBackground == null) {
        break missingId;
      }

      id = R.id.hash_divider;
      View hashDivider = ViewBindings.findChildViewById(rootView, id);
      if (hashDivider == null) {
        break missingId;
      }

      id = R.id.movement;
      AppCompatTextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.movement_image;
      ImageView movementImage = ViewBindings.findChildViewById(rootView, id);
      if (movementImage == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view_rankings;
      RecyclerView recyclerViewRankings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRankings == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_container;
      View schoolMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotContainer == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.school_name;
      AppCompatTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.sport_name;
      AppCompatTextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; a different root type throws ClassCastException
      // here even though every child was found.
      return new ItemLatestTeamRankingBinding((CardView) rootView, date, fullRankings,
          hashBackground, hashDivider, movement, movementImage, rank, recyclerViewRankings,
          schoolMascot, schoolMascotContainer, schoolMascotText, schoolName, sportName);
    }
    // getResourceName yields a package:type/entry name, so the message shows which layout ID was
    // missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
