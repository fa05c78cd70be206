/*
 * Binds the fourteen views of the email-notification layout to typed final fields: twelve
 * SwitchMaterial toggles, one ConstraintLayout and one ImageView. inflate builds the tree from
 * R.layout.fragment_email_notification and hands its root to bind. bind looks up each ID in
 * field-name order and builds the object only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obdevex.mpscoreboard.R;

public final class FragmentEmailNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial allScoringUpdates;

  @NonNull
  public final SwitchMaterial finalScore;

  @NonNull
  public final SwitchMaterial gameDelayed;

  @NonNull
  public final SwitchMaterial gameReporterStatus;

  /**
   * Unlike its neighbours this is a container, not a switch; gameReporterStatus is bound
   * separately by its own ID.
   */
  @NonNull
  public final ConstraintLayout gameReporterStatusContainer;

  @NonNull
  public final SwitchMaterial gameStart;

  /**
   * The only ImageView here; a view of another class under R.id.info fails the typed assignment in
   * bind.
   */
  @NonNull
  public final ImageView info;

  @NonNull
  public final SwitchMaterial possessionUpdate;

  @NonNull
  public final SwitchMaterial quartScoredAndOvertime;

  @NonNull
  public final SwitchMaterial rankings;

  @NonNull
  public final SwitchMaterial redZone;

  @NonNull
  public final SwitchMaterial teamStats;

  @NonNull
  public final SwitchMaterial upcomingGame;

  @NonNull
  public final SwitchMaterial videoPhotosArticles;

  /**
   * Reached only from bind with every argument already checked for null; the many SwitchMaterial
   * parameters of the same type mean an order slip would compile unnoticed.
   */
  private FragmentEmailNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial allScoringUpdates, @NonNull SwitchMaterial finalScore,
      @NonNull SwitchMaterial gameDelayed, @NonNull SwitchMaterial gameReporterStatus,
      @NonNull ConstraintLayout gameReporterStatusContainer, @NonNull SwitchMaterial gameStart,
      @NonNull ImageView info, @NonNull SwitchMaterial possessionUpdate,
      @NonNull SwitchMaterial quartScoredAndOvertime, @NonNull SwitchMaterial rankings,
      @NonNull SwitchMaterial redZone, @NonNull SwitchMaterial teamStats,
      @NonNull SwitchMaterial upcomingGame, @NonNull SwitchMaterial videoPhotosArticles) {
    this.rootView = rootView;
    this.allScoringUpdates = allScoringUpdates;
    this.finalScore = finalScore;
    this.gameDelayed = gameDelayed;
    this.gameReporterStatus = gameReporterStatus;
    this.gameReporterStatusContainer = gameReporterStatusContainer;
    this.gameStart = gameStart;
    this.info = info;
    this.possessionUpdate = possessionUpdate;
    this.quartScoredAndOvertime = quartScoredAndOvertime;
    this.rankings = rankings;
    this.redZone = redZone;
    this.teamStats = teamStats;
    this.upcomingGame = upcomingGame;
    this.videoPhotosArticles = videoPhotosArticles;
  }

  /**
   * The ConstraintLayout type is guaranteed by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, so the root gets no LayoutParams from its XML attributes.
   */
  @NonNull
  public static FragmentEmailNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false); parent, if given, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_email_notification, parent, false);
    // Requires a non-null parent when true; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all fourteen IDs; a view found by ID must
   * also be of the declared class or the assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentEmailNotificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // If several toggles are missing, only the first in this alphabetical order appears in the
      // message.
      id = R.id.all_scoring_updates;
      SwitchMaterial allScoringUpdates = ViewBindings.findChildViewById(rootView, id);
      if (allScoringUpdates == null) {
        break missingId;
      }

      id = R.id.final_score;
      SwitchMaterial finalScore = ViewBindings.findChildViewById(rootView, id);
      if (finalScore == null) {
        break missingId;
      }

      id = R.id.game_delayed;
      SwitchMaterial gameDelayed = ViewBindings.findChildViewById(rootView, id);
      if (gameDelayed == null) {
        break missingId;
      }

      id = R.id.game_reporter_status;
      SwitchMaterial gameReporterStatus = ViewBindings.findChildViewById(rootView, id);
      if (gameReporterStatus == null) {
        break missingId;
      }

      id = R.id.game_reporter_status_container;
      ConstraintLayout gameReporterStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameReporterStatusContainer == null) {
        break missingId;
      }

      id = R.id.game_start;
      SwitchMaterial gameStart = ViewBindings.findChildViewById(rootView, id);
      if (gameStart == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.possession_update;
      SwitchMaterial possessionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (possessionUpdate == null) {
        break missingId;
      }

      id = R.id.quart_scored_and_overtime;
      SwitchMaterial quartScoredAndOvertime = ViewBindings.findChildViewById(rootView, id);
      if (quartScoredAndOvertime == null) {
        break missingId;
      }

      id = R.id.rankings;
      SwitchMaterial rankings = ViewBindings.findChildViewById(rootView, id);
      if (rankings == null) {
        break missingId;
      }

      id = R.id.red_zone;
      SwitchMaterial redZone = ViewBindings.findChildViewById(rootView, id);
      if (redZone == null) {
        break missingId;
      }

      id = R.id.team_stats;
      SwitchMaterial teamStats = ViewBindings.findChildViewById(rootView, id);
      if (teamStats == null) {
        break missingId;
      }

      id = R.id.upcoming_game;
      SwitchMaterial upcomingGame = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGame == null) {
        break missingId;
      }

      id = R.id.video_photos_articles;
      SwitchMaterial videoPhotosArticles = ViewBindings.findChildViewById(rootView, id);
      if (videoPhotosArticles == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentEmailNotificationBinding((ConstraintLayout) rootView, allScoringUpdates,
          finalScore, gameDelayed, gameReporterStatus, gameReporterStatusContainer, gameStart, info,
          possessionUpdate, quartScoredAndOvertime, rankings, redZone, teamStats, upcomingGame,
          videoPhotosArticles);
    }
    // The name comes from these resources, for example ending in :id/red_zone, which is easier to
    // trace in the layout than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
