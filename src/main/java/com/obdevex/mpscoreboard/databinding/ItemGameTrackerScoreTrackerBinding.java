/*
 * Binds the item_game_tracker_score_tracker layout, a ConstraintLayout root with fourteen required
 * children: date, divider, game info, a report image, two score texts, two team names, and a
 * mascot CardView, image and text for each of two teams. The team views come in parallel pairs, a
 * team 1 field beside each team 2 field. Each inflate overload ends in bind, which resolves every
 * id in a fixed order and throws NullPointerException for the first one it cannot find.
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

public final class ItemGameTrackerScoreTrackerBinding implements ViewBinding {
  /**
   * The item root; the cast to ConstraintLayout in bind happens only after all child lookups have
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  /**
   * Declared as CardView, so the view under team_1_mascot_container must be a CardView or a
   * subclass; the generic lookup result is cast on assignment in bind and fails with
   * ClassCastException otherwise. The same holds for team2MascotContainer.
   */
  @NonNull
  public final CardView team1MascotContainer;

  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final CardView team2MascotContainer;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  @NonNull
  public final TextView teamName1;

  @NonNull
  public final TextView teamName2;

  /**
   * Private, so every instance comes from bind with all fourteen views already found.
   */
  private ItemGameTrackerScoreTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView gameInfo,
      @NonNull ImageView report, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull CardView team1MascotContainer, @NonNull ImageView team1MascotImage,
      @NonNull TextView team1MascotText, @NonNull CardView team2MascotContainer,
      @NonNull ImageView team2MascotImage, @NonNull TextView team2MascotText,
      @NonNull TextView teamName1, @NonNull TextView teamName2) {
    this.rootView = rootView;
    this.date = date;
    this.divider = divider;
    this.gameInfo = gameInfo;
    this.report = report;
    this.score1 = score1;
    this.score2 = score2;
    this.team1MascotContainer = team1MascotContainer;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team2MascotContainer = team2MascotContainer;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
    this.teamName1 = teamName1;
    this.teamName2 = teamName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, so the root gets no layout params
   * from a container, and nothing is attached.
   */
  @NonNull
  public static ItemGameTrackerScoreTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflater call so it returns this layout's root, which bind needs,
   * rather than the parent. The root is then added by hand when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemGameTrackerScoreTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_score_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in this order: date, divider, game_info, report, score1, score2, the three team 1
   * mascot views, the three team 2 mascot views, team_name1, team_name2. Because id is reassigned
   * before each lookup, the message names the earliest missing view in that order: if team_name1
   * and score2 are both absent, score2 is reported.
   */
  @NonNull
  public static ItemGameTrackerScoreTrackerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.game_info;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container;
      CardView team1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image;
      ImageView team1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImage == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text;
      TextView team1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotText == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container;
      CardView team2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image;
      ImageView team2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImage == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_text;
      TextView team2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotText == null) {
        break missingId;
      }

      id = R.id.team_name1;
      TextView teamName1 = ViewBindings.findChildViewById(rootView, id);
      if (teamName1 == null) {
        break missingId;
      }

      id = R.id.team_name2;
      TextView teamName2 = ViewBindings.findChildViewById(rootView, id);
      if (teamName2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast here requires a
      // ConstraintLayout.
      return new ItemGameTrackerScoreTrackerBinding((ConstraintLayout) rootView, date, divider,
          gameInfo, report, score1, score2, team1MascotContainer, team1MascotImage,
          team1MascotText, team2MascotContainer, team2MascotImage, team2MascotText, teamName1,
          teamName2);
    }
    // getResourceName turns the saved numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
