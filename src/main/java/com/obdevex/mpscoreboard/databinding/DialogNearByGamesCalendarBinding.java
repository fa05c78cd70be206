/*
 * Holds the views of the dialog_near_by_games_calendar layout: a MaterialCalendarView, a date
 * label, and apply and cancel text actions under a ConstraintLayout root. The inflate overloads
 * build the view hierarchy and bind checks for all four children, so callers can use the fields
 * without null checks.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogNearByGamesCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  /**
   * The only third-party widget in this layout. Its id must belong to a MaterialCalendarView from
   * the calendar library, or the assignment in bind throws.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dateLabel;

  private DialogNearByGamesCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apply, @NonNull MaterialCalendarView calendarView, @NonNull TextView cancel, @NonNull TextView dateLabel) {
    this.rootView = rootView;
    this.apply = apply;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.dateLabel = dateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearByGamesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearByGamesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_near_by_games_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearByGamesCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // Checked second: with apply found and calendar_view absent, id stays R.id.calendar_view,
      // and cancel and date_label are skipped.
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      return new DialogNearByGamesCalendarBinding((ConstraintLayout) rootView, apply, calendarView, cancel, dateLabel);
    }
    // The failure is reported as a NullPointerException carrying the resource name, not as a
    // custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
