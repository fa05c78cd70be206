/*
 * Inflates the fragment_app_notification layout, or binds an existing root, and exposes its views
 * as typed public final fields, most of them SwitchMaterial toggles. Both inflate overloads feed
 * the root into bind, which resolves every id in a fixed order and either builds the instance or
 * throws on the first absent view. Callers use the fields to read or set the switch states and
 * getRoot for the view to show.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obdevex.mpscoreboard.R;

public final class FragmentAppNotificationBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Twelve of the bound views are SwitchMaterial, so callers can use CompoundButton methods such
   * as isChecked and setOnCheckedChangeListener on them directly.
   */
  @NonNull public final SwitchMaterial allScoringUpdates;

  /**
   * Typed only as View, so code using it gets the base View API, such as visibility and alpha, and
   * nothing specific to its class in the layout.
   */
  @NonNull public final View blurEffect;

  @NonNull public final SwitchMaterial finalScore;

  @NonNull public final SwitchMaterial gameDelayed;

  @NonNull public final SwitchMaterial gameReporterStatus;

  @NonNull public final ConstraintLayout gameReporterStatusContainer;

  @NonNull public final SwitchMaterial gameStart;

  @NonNull public final ImageView info;

  @NonNull public final SwitchMaterial possessionUpdate;

  @NonNull public final SwitchMaterial quartScoredAndOvertime;

  @NonNull public final SwitchMaterial rankings;

  @NonNull public final SwitchMaterial redZone;

  @NonNull public final SwitchMaterial teamStats;

  @NonNull public final SwitchMaterial upcomingGame;

  @NonNull public final SwitchMaterial videoPhotosArticles;

  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container supplies layout params for the root; use the
   * three-argument form when the root's XML width and height must take effect.
   */
  public static FragmentAppNotificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAppNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root, which bind requires;
    // with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_app_notification, parent, false);
    // When attachToParent is true, parent must not be null, as it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all fifteen ids below, else this throws:
   * ClassCastException from the final cast, or NullPointerException for an absent id.
   */
  public static FragmentAppNotificationBinding bind(View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Ids are checked in field declaration order; with info and teamStats both missing, info is
    // reported because its lookup comes first.
    missingId: {
      id = R.id.all_scoring_updates;
      SwitchMaterial allScoringUpdates = ViewBindings.findChildViewById(rootView, id);
      if (allScoringUpdates == null) {
        break missingId;
      }

      id = R.id.blur_effect;
      View blurEffect = ViewBindings.findChildViewById(rootView, id);
      if (blurEffect == null) {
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

      // Twelve constructor parameters are SwitchMaterial, so the compiler cannot catch two of them
      // swapped; keep this order matched to the constructor when adding or removing a view.
      return new FragmentAppNotificationBinding((ConstraintLayout) rootView, allScoringUpdates,
          blurEffect, finalScore, gameDelayed, gameReporterStatus, gameReporterStatusContainer,
          gameStart, info, possessionUpdate, quartScoredAndOvertime, rankings, redZone, teamStats,
          upcomingGame, videoPhotosArticles);
    }
    // The message carries the full resource name, such as com.obdevex.mpscoreboard:id/info, so
    // the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private: instances come only from bind, after all its null checks have passed.
   */
  private FragmentAppNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial allScoringUpdates, @NonNull View blurEffect,
      @NonNull SwitchMaterial finalScore, @NonNull SwitchMaterial gameDelayed,
      @NonNull SwitchMaterial gameReporterStatus,
      @NonNull ConstraintLayout gameReporterStatusContainer, @NonNull SwitchMaterial gameStart,
      @NonNull ImageView info, @NonNull SwitchMaterial possessionUpdate,
      @NonNull SwitchMaterial quartScoredAndOvertime, @NonNull SwitchMaterial rankings,
      @NonNull SwitchMaterial redZone, @NonNull SwitchMaterial teamStats,
      @NonNull SwitchMaterial upcomingGame, @NonNull SwitchMaterial videoPhotosArticles) {
    this.rootView = rootView;
    this.allScoringUpdates = allScoringUpdates;
    this.blurEffect = blurEffect;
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
}
