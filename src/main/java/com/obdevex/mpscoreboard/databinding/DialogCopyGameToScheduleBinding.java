/*
 * Binds the game-copy dialog layout, exposing its header, close icon, data container, radio group,
 * empty-state text, start-time text, copy action and dividers as eleven typed fields on top of a
 * ConstraintLayout root. inflate builds the layout and delegates to bind, which resolves the
 * eleven children one at a time and constructs the binding only when all are found. If any child
 * is absent, bind throws a NullPointerException that reports the first id it failed to find, so
 * callers never receive a binding with empty fields.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * `DialogCopyGameToScheduleBinding` is a generated binding class for the layout defined in
 * `dialog_copy_game_to_schedule.xml`. This class makes it easy to work with the UI components
 * defined in the layout by providing direct references to the views.
 */

public final class DialogCopyGameToScheduleBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, which is a different object from the nested bottomOverlay
   * layout below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copySchedule;

  @NonNull
  public final LinearLayoutCompat dataContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView noGamesFound;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView startTime;

  /**
   * Private; bind is the only caller and passes the views in the same order it finds them.
   */
  private DialogCopyGameToScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout bottomOverlay,
      @NonNull ImageView close, @NonNull TextView copySchedule,
      @NonNull LinearLayoutCompat dataContainer, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull TextView noGamesFound,
      @NonNull RadioGroup radioGroup, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.copySchedule = copySchedule;
    this.dataContainer = dataContainer;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.noGamesFound = noGamesFound;
    this.radioGroup = radioGroup;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyGameToScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyGameToScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root instead of the
    // parent; a true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_copy_game_to_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyGameToScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, because each failed check breaks
    // straight out of this block to the throw below.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      // This lookup uses the id bottomOverlay as it appears in the resource, not a snake_case form
      // like the others, and expects the found view to be a ConstraintLayout.
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      // If bottom_divider and bottomOverlay are found but this lookup fails, the break leaves id
      // as R.id.close and the thrown message names close, while the later views are never
      // searched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy_schedule;
      TextView copySchedule = ViewBindings.findChildViewById(rootView, id);
      if (copySchedule == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayoutCompat dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.no_games_found;
      TextView noGamesFound = ViewBindings.findChildViewById(rootView, id);
      if (noGamesFound == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new DialogCopyGameToScheduleBinding((ConstraintLayout) rootView, bottomDivider,
          bottomOverlay, close, copySchedule, dataContainer, divider, header, headerTitle,
          noGamesFound, radioGroup, startTime);
    }
    // The qualified name is reported, e.g. "com.obdevex.mpscoreboard:id/no_games_found".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so inflate and bind need no throws clause and the error
    // reaches whichever caller started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
