/*
 * Wraps one inflated notification-settings card so callers reach its ten child views, nine
 * switches and one done text, as typed final fields instead of repeated lookups. Callers either
 * inflate the layout through inflate, which hands the new root to bind, or pass an existing root
 * to bind directly. bind resolves every child by id in a fixed order and only then calls the
 * private constructor, so a constructed instance holds all ten views. A missing child ends binding
 * with a NullPointerException naming the absent id, and no partial object is returned.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obdevex.mpscoreboard.R;

/**
 * `DialogContestNotificationsBinding` is a generated ViewBinding class for the "dialog_contest_notifications" layout.
 * This class provides references to the views defined in the XML layout and simplifies
 * their access within the codebase, improving type safety and reducing boilerplate code.
 */

public final class DialogContestNotificationsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received, cast
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SwitchMaterial allScoringUpdates;

  @NonNull
  public final TextView done;

  @NonNull
  public final SwitchMaterial finalScore;

  @NonNull
  public final SwitchMaterial gameDelayed;

  @NonNull
  public final SwitchMaterial gameReporterStatus;

  @NonNull
  public final SwitchMaterial gameStart;

  @NonNull
  public final SwitchMaterial possessionUpdate;

  @NonNull
  public final SwitchMaterial quartScoredAndOvertime;

  @NonNull
  public final SwitchMaterial redZone;

  @NonNull
  public final SwitchMaterial upcomingGame;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogContestNotificationsBinding(@NonNull CardView rootView,
      @NonNull SwitchMaterial allScoringUpdates, @NonNull TextView done,
      @NonNull SwitchMaterial finalScore, @NonNull SwitchMaterial gameDelayed,
      @NonNull SwitchMaterial gameReporterStatus, @NonNull SwitchMaterial gameStart,
      @NonNull SwitchMaterial possessionUpdate, @NonNull SwitchMaterial quartScoredAndOvertime,
      @NonNull SwitchMaterial redZone, @NonNull SwitchMaterial upcomingGame) {
    this.rootView = rootView;
    this.allScoringUpdates = allScoringUpdates;
    this.done = done;
    this.finalScore = finalScore;
    this.gameDelayed = gameDelayed;
    this.gameReporterStatus = gameReporterStatus;
    this.gameStart = gameStart;
    this.possessionUpdate = possessionUpdate;
    this.quartScoredAndOvertime = quartScoredAndOvertime;
    this.redZone = redZone;
    this.upcomingGame = upcomingGame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContestNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout parameters and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContestNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when attachToParent is true, so the parent still
    // supplies layout parameters for the root while attaching is done by hand below; a true flag
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_contest_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContestNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before its lookup, so when a view is missing and
    // control breaks out of this block, id still holds the id that failed and the message below
    // names it; the search stops at the first missing view.
    missingId: {
      id = R.id.all_scoring_updates;
      // The generic result is cast on assignment, so a view that has this id but is not a
      // SwitchMaterial raises ClassCastException here rather than the missing-view error.
      SwitchMaterial allScoringUpdates = ViewBindings.findChildViewById(rootView, id);
      if (allScoringUpdates == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.game_start;
      SwitchMaterial gameStart = ViewBindings.findChildViewById(rootView, id);
      if (gameStart == null) {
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

      id = R.id.red_zone;
      SwitchMaterial redZone = ViewBindings.findChildViewById(rootView, id);
      if (redZone == null) {
        break missingId;
      }

      id = R.id.upcoming_game;
      SwitchMaterial upcomingGame = ViewBindings.findChildViewById(rootView, id);
      if (upcomingGame == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CardView.
      return new DialogContestNotificationsBinding((CardView) rootView, allScoringUpdates, done,
          finalScore, gameDelayed, gameReporterStatus, gameStart, possessionUpdate,
          quartScoredAndOvertime, redZone, upcomingGame);
    }
    // The message names the qualified id, e.g. "com.obdevex.mpscoreboard:id/red_zone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
