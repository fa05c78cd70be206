/*
 * Gives typed access to the ten child views of the dark-mode notification-settings card, looking
 * up the same ids in the same order as DialogContestNotificationsBinding but inflating a different
 * layout resource. inflate creates the layout and passes its root to bind; bind finds each child
 * among the root's descendants and calls the private constructor only when every one is present.
 * The first missing child aborts binding with a NullPointerException whose message carries that
 * child's qualified resource name.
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
 * ViewBinding class for the dialog_contest_notifications_dark_mode.xml layout.
 *
 * This class creates direct references to views defined in the XML layout,
 * eliminating the need for `findViewById` calls. It facilitates easier access
 * to UI elements within the associated layout for handling tasks like toggling
 * notification settings.
 */

public final class DialogContestNotificationsDarkModeBinding implements ViewBinding {
  /**
   * The card that getRoot returns; a caller shows or attaches this view, not any single field.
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
   * Reachable only from bind, so every argument has already been found and is non-null.
   */
  private DialogContestNotificationsDarkModeBinding(@NonNull CardView rootView,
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
  public static DialogContestNotificationsDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, leaving the caller to place getRoot into a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContestNotificationsDarkModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root pick up parent layout parameters;
    // when attachToParent is true the next step adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contest_notifications_dark_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContestNotificationsDarkModeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup: a break skips the
    // constructor and falls through to the throw, with id left at the last id tried.
    missingId: {
      id = R.id.all_scoring_updates;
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
      // The declared type sets the cast applied to the lookup result, so a matching id on a view
      // of another type fails with ClassCastException.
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
        // If the previous nine switches exist but this one does not, id equals R.id.upcoming_game
        // when control leaves the block, and the exception message ends in id/upcoming_game.
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView.
      return new DialogContestNotificationsDarkModeBinding((CardView) rootView, allScoringUpdates,
          done, finalScore, gameDelayed, gameReporterStatus, gameStart, possessionUpdate,
          quartScoredAndOvertime, redZone, upcomingGame);
    }
    // getResourceName turns the id left in id into a package-qualified name, such as
    // com.obdevex.mpscoreboard:id/done when the done text is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
