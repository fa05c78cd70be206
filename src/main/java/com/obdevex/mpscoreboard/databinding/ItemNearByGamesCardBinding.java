/*
 * Gives typed access to the seventeen views of the item_near_by_games_card layout under its
 * ConstraintLayout root. These are the date, live, preview and sport texts, a directions
 * container, a sports container and icon, and for each of two teams a container, mascot image,
 * mascot text, name and standings. inflate creates the tree and passes its root to bind, which
 * looks up every child by ID in a fixed order. bind either builds the binding or throws a
 * NullPointerException naming the first ID not found. Fields are final and set only by the private
 * constructor, so they never change after binding.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNearByGamesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout directions;

  @NonNull
  public final TextView live;

  /**
   * Field names follow the layout IDs, so marcot_container_team1 becomes marcotContainerTeam1;
   * renaming an ID in the layout renames the field.
   */
  @NonNull
  public final FrameLayout marcotContainerTeam1;

  @NonNull
  public final FrameLayout marcotContainerTeam2;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView sport;

  @NonNull
  public final LinearLayout sportsContainer;

  @NonNull
  public final ImageView sportsIcon;

  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team1Standings;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team2Standings;

  /**
   * Private, so the only way to get an instance is through bind; arguments arrive in the same
   * order bind resolves them, which matches the field declaration order.
   */
  private ItemNearByGamesCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout directions, @NonNull TextView live,
      @NonNull FrameLayout marcotContainerTeam1, @NonNull FrameLayout marcotContainerTeam2,
      @NonNull TextView preview, @NonNull TextView sport, @NonNull LinearLayout sportsContainer,
      @NonNull ImageView sportsIcon, @NonNull ImageView team1MascotImage,
      @NonNull TextView team1MascotText, @NonNull TextView team1Name,
      @NonNull TextView team1Standings, @NonNull ImageView team2MascotImage,
      @NonNull TextView team2MascotText, @NonNull TextView team2Name,
      @NonNull TextView team2Standings) {
    this.rootView = rootView;
    this.date = date;
    this.directions = directions;
    this.live = live;
    this.marcotContainerTeam1 = marcotContainerTeam1;
    this.marcotContainerTeam2 = marcotContainerTeam2;
    this.preview = preview;
    this.sport = sport;
    this.sportsContainer = sportsContainer;
    this.sportsIcon = sportsIcon;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team1Name = team1Name;
    this.team1Standings = team1Standings;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
    this.team2Name = team2Name;
    this.team2Standings = team2Standings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearByGamesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearByGamesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_near_by_games_card, parent, false);
    // Attaching by hand keeps bind working on the card root rather than on the parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearByGamesCardBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    // id is written just before each break, so it always holds the ID that failed when control
    // reaches the code after the block.
    missingId: {
      // Checks run from date through team2Standings and stop at the first miss. With live and
      // sport both absent, the exception names live, and sport is never looked up.
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      LinearLayout directions = ViewBindings.findChildViewById(rootView, R.id.directions);
      if (directions == null) {
        id = R.id.directions;
        break missingId;
      }

      TextView live = ViewBindings.findChildViewById(rootView, R.id.live);
      if (live == null) {
        id = R.id.live;
        break missingId;
      }

      // Each lookup is typed by the variable it is assigned to. If the view under
      // marcot_container_team1 is not a FrameLayout, the assignment throws ClassCastException
      // rather than reporting a missing view.
      FrameLayout marcotContainerTeam1 = ViewBindings.findChildViewById(rootView, R.id.marcot_container_team1);
      if (marcotContainerTeam1 == null) {
        id = R.id.marcot_container_team1;
        break missingId;
      }

      FrameLayout marcotContainerTeam2 = ViewBindings.findChildViewById(rootView, R.id.marcot_container_team2);
      if (marcotContainerTeam2 == null) {
        id = R.id.marcot_container_team2;
        break missingId;
      }

      TextView preview = ViewBindings.findChildViewById(rootView, R.id.preview);
      if (preview == null) {
        id = R.id.preview;
        break missingId;
      }

      TextView sport = ViewBindings.findChildViewById(rootView, R.id.sport);
      if (sport == null) {
        id = R.id.sport;
        break missingId;
      }

      LinearLayout sportsContainer = ViewBindings.findChildViewById(rootView, R.id.sports_container);
      if (sportsContainer == null) {
        id = R.id.sports_container;
        break missingId;
      }

      ImageView sportsIcon = ViewBindings.findChildViewById(rootView, R.id.sports_icon);
      if (sportsIcon == null) {
        id = R.id.sports_icon;
        break missingId;
      }

      // The team 1 group is resolved in full before any team 2 view, so a layout missing views
      // from both teams reports a team 1 ID first.
      ImageView team1MascotImage = ViewBindings.findChildViewById(rootView, R.id.team_1_mascot_image);
      if (team1MascotImage == null) {
        id = R.id.team_1_mascot_image;
        break missingId;
      }

      TextView team1MascotText = ViewBindings.findChildViewById(rootView, R.id.team_1_mascot_text);
      if (team1MascotText == null) {
        id = R.id.team_1_mascot_text;
        break missingId;
      }

      TextView team1Name = ViewBindings.findChildViewById(rootView, R.id.team_1_name);
      if (team1Name == null) {
        id = R.id.team_1_name;
        break missingId;
      }

      TextView team1Standings = ViewBindings.findChildViewById(rootView, R.id.team_1_standings);
      if (team1Standings == null) {
        id = R.id.team_1_standings;
        break missingId;
      }

      ImageView team2MascotImage = ViewBindings.findChildViewById(rootView, R.id.team_2_mascot_image);
      if (team2MascotImage == null) {
        id = R.id.team_2_mascot_image;
        break missingId;
      }

      TextView team2MascotText = ViewBindings.findChildViewById(rootView, R.id.team_2_mascot_text);
      if (team2MascotText == null) {
        id = R.id.team_2_mascot_text;
        break missingId;
      }

      TextView team2Name = ViewBindings.findChildViewById(rootView, R.id.team_2_name);
      if (team2Name == null) {
        id = R.id.team_2_name;
        break missingId;
      }

      TextView team2Standings = ViewBindings.findChildViewById(rootView, R.id.team_2_standings);
      if (team2Standings == null) {
        id = R.id.team_2_standings;
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast then requires the root itself
      // to be a ConstraintLayout.
      return new ItemNearByGamesCardBinding((ConstraintLayout) rootView, date, directions, live,
          marcotContainerTeam1, marcotContainerTeam2, preview, sport, sportsContainer, sportsIcon,
          team1MascotImage, team1MascotText, team1Name, team1Standings, team2MascotImage,
          team2MascotText, team2Name, team2Standings);
    }
    // Converts the failing numeric ID into its resource name for the message, using the resources
    // of the view being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
