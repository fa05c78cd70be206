/*
 * Holds typed references to every required child of the manage-teams item layout, whose root must
 * be a ConstraintLayout. Either inflate overload creates the layout from
 * R.layout.item_manage_teams and passes the new root to bind. bind finds twenty-nine children by
 * ID in a fixed order and hands them, with the cast root, to the private constructor. A missing
 * child ends the search early and surfaces as a NullPointerException carrying the resource name,
 * so a binding object never exists with a null field. Callers get the item's top view through
 * getRoot.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemManageTeamsBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return the narrower type; bind fills it by casting its
   * argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView coachType;

  @NonNull
  public final LinearLayout gamechangerContainer;

  @NonNull
  public final TextView gamesPlayed;

  @NonNull
  public final View gamesPlayedContainerView;

  @NonNull
  public final View gamesPlayedDivider;

  @NonNull
  public final TextView gamesPlayedNumber;

  @NonNull
  public final TextView gamesWithFinalScores;

  @NonNull
  public final View gamesWithFinalScoresDivider;

  @NonNull
  public final TextView gamesWithFinalScoresNumber;

  @NonNull
  public final TextView gamesWithStatsScores;

  @NonNull
  public final View gamesWithStatsScoresDivider;

  @NonNull
  public final TextView gamesWithStatsScoresNumber;

  @NonNull
  public final LinearLayout hudlContainer;

  @NonNull
  public final TextView manage;

  @NonNull
  public final TextView playerOfTheGamesAwards;

  @NonNull
  public final TextView playerOfTheGamesAwardsNumber;

  @NonNull
  public final TextView roster;

  @NonNull
  public final TextView rosterNumber;

  @NonNull
  public final View rosterView;

  @NonNull
  public final View scheduleGamesView;

  @NonNull
  public final TextView scheduledGames;

  @NonNull
  public final TextView scheduledGamesNumber;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final CardView schoolMascotContainer;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView sportsInfo;

  /**
   * Called only from bind after all twenty-nine lookups succeeded; many neighbouring parameters
   * share a type, so a swapped argument in bind would still compile and silently bind a field to
   * the wrong view.
   */
  private ItemManageTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull CardView cardView,
      @NonNull TextView coachType, @NonNull LinearLayout gamechangerContainer,
      @NonNull TextView gamesPlayed, @NonNull View gamesPlayedContainerView,
      @NonNull View gamesPlayedDivider, @NonNull TextView gamesPlayedNumber,
      @NonNull TextView gamesWithFinalScores, @NonNull View gamesWithFinalScoresDivider,
      @NonNull TextView gamesWithFinalScoresNumber, @NonNull TextView gamesWithStatsScores,
      @NonNull View gamesWithStatsScoresDivider, @NonNull TextView gamesWithStatsScoresNumber,
      @NonNull LinearLayout hudlContainer, @NonNull TextView manage,
      @NonNull TextView playerOfTheGamesAwards, @NonNull TextView playerOfTheGamesAwardsNumber,
      @NonNull TextView roster, @NonNull TextView rosterNumber, @NonNull View rosterView,
      @NonNull View scheduleGamesView, @NonNull TextView scheduledGames,
      @NonNull TextView scheduledGamesNumber, @NonNull ImageView schoolMascot,
      @NonNull CardView schoolMascotContainer, @NonNull TextView schoolMascotText,
      @NonNull TextView schoolName, @NonNull TextView sportsInfo) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardView = cardView;
    this.coachType = coachType;
    this.gamechangerContainer = gamechangerContainer;
    this.gamesPlayed = gamesPlayed;
    this.gamesPlayedContainerView = gamesPlayedContainerView;
    this.gamesPlayedDivider = gamesPlayedDivider;
    this.gamesPlayedNumber = gamesPlayedNumber;
    this.gamesWithFinalScores = gamesWithFinalScores;
    this.gamesWithFinalScoresDivider = gamesWithFinalScoresDivider;
    this.gamesWithFinalScoresNumber = gamesWithFinalScoresNumber;
    this.gamesWithStatsScores = gamesWithStatsScores;
    this.gamesWithStatsScoresDivider = gamesWithStatsScoresDivider;
    this.gamesWithStatsScoresNumber = gamesWithStatsScoresNumber;
    this.hudlContainer = hudlContainer;
    this.manage = manage;
    this.playerOfTheGamesAwards = playerOfTheGamesAwards;
    this.playerOfTheGamesAwardsNumber = playerOfTheGamesAwardsNumber;
    this.roster = roster;
    this.rosterNumber = rosterNumber;
    this.rosterView = rosterView;
    this.scheduleGamesView = scheduleGamesView;
    this.scheduledGames = scheduledGames;
    this.scheduledGamesNumber = scheduledGamesNumber;
    this.schoolMascot = schoolMascot;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.sportsInfo = sportsInfo;
  }

  /**
   * Returns the same ConstraintLayout given to bind, which for both inflate methods is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's layout attributes have no container to produce
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when parent is given, so parent only supplies the
    // root's LayoutParams; attaching is done separately below so that the inflated root, not
    // parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_manage_teams, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown while root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemManageTeamsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so the code after the labelled block can report
      // exactly which ID was absent.
      id = R.id.card_container;
      // findChildViewById is generic and its result is cast to ConstraintLayout on assignment; a
      // child with this ID but a different class throws ClassCastException rather than breaking
      // out.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Order decides what is reported: if both coach_type and roster are absent, the search stops
      // at coach_type, the third lookup, and roster is never checked.
      id = R.id.coach_type;
      TextView coachType = ViewBindings.findChildViewById(rootView, id);
      if (coachType == null) {
        break missingId;
      }

      id = R.id.gamechanger_container;
      LinearLayout gamechangerContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamechangerContainer == null) {
        break missingId;
      }

      id = R.id.games_played;
      TextView gamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (gamesPlayed == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying this ID passes; rosterView and
      // scheduleGamesView below are typed the same way.
      id = R.id.games_played_container_view;
      View gamesPlayedContainerView = ViewBindings.findChildViewById(rootView, id);
      if (gamesPlayedContainerView == null) {
        break missingId;
      }

      id = R.id.games_played_divider;
      View gamesPlayedDivider = ViewBindings.findChildViewById(rootView, id);
      if (gamesPlayedDivider == null) {
        break missingId;
      }

      id = R.id.games_played_number;
      TextView gamesPlayedNumber = ViewBindings.findChildViewById(rootView, id);
      if (gamesPlayedNumber == null) {
        break missingId;
      }

      id = R.id.games_with_final_scores;
      TextView gamesWithFinalScores = ViewBindings.findChildViewById(rootView, id);
      if (gamesWithFinalScores == null) {
        break missingId;
      }

      id = R.id.games_with_final_scores_divider;
      View gamesWithFinalScoresDivider = ViewBindings.findChildViewById(rootView, id);
      if (gamesWithFinalScoresDivider == null) {
        break missingId;
      }

      id = R.id.games_with_final_scores_number;
      TextView gamesWithFinalScoresNumber = ViewBindings.findChildViewById(rootView, id);
      if (gamesWithFinalScoresNumber == null) {
        break missingId;
      }

      id = R.id.games_with_stats_scores;
      TextView gamesWithStatsScores = ViewBindings.findChildViewById(rootView, id);
      if (gamesWithStatsScores == null) {
        break missingId;
      }

      id = R.id.games_with_stats_scores_divider;
      View gamesWithStatsScoresDivider = ViewBindings.findChildViewById(rootView, id);
      if (gamesWithStatsScoresDivider == null) {
        break missingId;
      }

      id = R.id.games_with_stats_scores_number;
      TextView gamesWithStatsScoresNumber = ViewBindings.findChildViewById(rootView, id);
      if (gamesWithStatsScoresNumber == null) {
        break missingId;
      }

      id = R.id.hudl_container;
      LinearLayout hudlContainer = ViewBindings.findChildViewById(rootView, id);
      if (hudlContainer == null) {
        break missingId;
      }

      id = R.id.manage;
      TextView manage = ViewBindings.findChildViewById(rootView, id);
      if (manage == null) {
        break missingId;
      }

      id = R.id.player_of_the_games_awards;
      TextView playerOfTheGamesAwards = ViewBindings.findChildViewById(rootView, id);
      if (playerOfTheGamesAwards == null) {
        break missingId;
      }

      id = R.id.player_of_the_games_awards_number;
      TextView playerOfTheGamesAwardsNumber = ViewBindings.findChildViewById(rootView, id);
      if (playerOfTheGamesAwardsNumber == null) {
        break missingId;
      }

      id = R.id.roster;
      TextView roster = ViewBindings.findChildViewById(rootView, id);
      if (roster == null) {
        break missingId;
      }

      id = R.id.roster_number;
      TextView rosterNumber = ViewBindings.findChildViewById(rootView, id);
      if (rosterNumber == null) {
        break missingId;
      }

      id = R.id.roster_view;
      View rosterView = ViewBindings.findChildViewById(rootView, id);
      if (rosterView == null) {
        break missingId;
      }

      id = R.id.schedule_games_view;
      View scheduleGamesView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGamesView == null) {
        break missingId;
      }

      id = R.id.scheduled_games;
      TextView scheduledGames = ViewBindings.findChildViewById(rootView, id);
      if (scheduledGames == null) {
        break missingId;
      }

      id = R.id.scheduled_games_number;
      TextView scheduledGamesNumber = ViewBindings.findChildViewById(rootView, id);
      if (scheduledGamesNumber == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_container;
      CardView schoolMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotContainer == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.sports_info;
      TextView sportsInfo = ViewBindings.findChildViewById(rootView, id);
      if (sportsInfo == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException, and only when no child is missing; otherwise
      // the missing-view error comes first.
      return new ItemManageTeamsBinding((ConstraintLayout) rootView, cardContainer, cardView,
          coachType, gamechangerContainer, gamesPlayed, gamesPlayedContainerView, gamesPlayedDivider,
          gamesPlayedNumber, gamesWithFinalScores, gamesWithFinalScoresDivider,
          gamesWithFinalScoresNumber, gamesWithStatsScores, gamesWithStatsScoresDivider,
          gamesWithStatsScoresNumber, hudlContainer, manage, playerOfTheGamesAwards,
          playerOfTheGamesAwardsNumber, roster, rosterNumber, rosterView, scheduleGamesView,
          scheduledGames, scheduledGamesNumber, schoolMascot, schoolMascotContainer,
          schoolMascotText, schoolName, sportsInfo);
    }
    // Runs only after a break; getResourceName turns the numeric ID still held in id into its
    // package:type/entry name, and throws Resources.NotFoundException if there is none.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in :id/roster when
    // the roster lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
