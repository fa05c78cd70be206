/*
 * Maps the views of the fragment_add_schedule layout onto typed public fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads end in bind, which finds
 * thirteen child views by ID in a fixed order. bind then hands them, with the root cast to
 * ConstraintLayout, to the private constructor. That constructor runs only after every lookup
 * succeeds, so each field of a returned instance holds a view; a layout lacking any of the IDs
 * makes bind throw instead of returning a partial object.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAddScheduleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the cast in bind fails with ClassCastException
   * unless the root really is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText gameDetails;

  @NonNull
  public final TextView gameDetailsCount;

  @NonNull
  public final TextView homeAway;

  @NonNull
  public final TextView opponent;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveAddAnother;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private FragmentAddScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomOverlay, @NonNull ImageView close, @NonNull ConstraintLayout dataContainer, @NonNull TextView date, @NonNull EditText gameDetails, @NonNull TextView gameDetailsCount, @NonNull TextView homeAway, @NonNull TextView opponent, @NonNull DotProgressBar progressBar, @NonNull TextView save, @NonNull TextView saveAddAnother, @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.dataContainer = dataContainer;
    this.date = date;
    this.gameDetails = gameDetails;
    this.gameDetailsCount = gameDetailsCount;
    this.homeAway = homeAway;
    this.opponent = opponent;
    this.progressBar = progressBar;
    this.save = save;
    this.saveAddAnother = saveAddAnother;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root gets no layout params from a parent and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given: the inflater then uses parent only to
    // build the root's layout params, and returns the inflated view rather than parent, so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.fragment_add_schedule, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, and id holds
    // the ID being tried at each step. After a break, id therefore names the first missing view.
    // For example, with both date and time absent the break happens while id is R.id.date, and
    // only date is reported.
    missingId: {
      id = R.id.bottom_overlay;
      View bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.game_details;
      EditText gameDetails = ViewBindings.findChildViewById(rootView, id);
      if (gameDetails == null) {
        break missingId;
      }

      id = R.id.game_details_count;
      TextView gameDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsCount == null) {
        break missingId;
      }

      id = R.id.home_away;
      TextView homeAway = ViewBindings.findChildViewById(rootView, id);
      if (homeAway == null) {
        break missingId;
      }

      id = R.id.opponent;
      TextView opponent = ViewBindings.findChildViewById(rootView, id);
      if (opponent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_add_another;
      TextView saveAddAnother = ViewBindings.findChildViewById(rootView, id);
      if (saveAddAnother == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new FragmentAddScheduleBinding((ConstraintLayout) rootView, bottomOverlay, close, dataContainer, date, gameDetails, gameDetailsCount, homeAway, opponent, progressBar, save, saveAddAnother, time, type);
    }
    // Reached only after a break; getResourceName turns the integer ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
