/*
 * Binds the five child views of fragment_calendar_picker to public final fields; one of them is a
 * MaterialCalendarView from an outside calendar library. The inflate overloads inflate the layout
 * and delegate to bind. bind looks each ID up in turn, then either builds the instance with the
 * root cast to ConstraintLayout or throws, naming the first missing ID.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentCalendarPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView select;

  @NonNull
  public final CheckBox tbaDate;

  @NonNull
  public final TextView today;

  private FragmentCalendarPickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCalendarView calendarView, @NonNull ImageView close, @NonNull TextView select, @NonNull CheckBox tbaDate, @NonNull TextView today) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.close = close;
    this.select = select;
    this.tbaDate = tbaDate;
    this.today = today;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated view as the return value; parent, when
    // present, only supplies layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order calendar_view, close, select, tba_date, today. If select and today
    // are both absent, the message names select, because the block is left at the first null.
    missingId: {
      id = R.id.calendar_view;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tba_date;
      CheckBox tbaDate = ViewBindings.findChildViewById(rootView, id);
      if (tbaDate == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even when all five children were found.
      return new FragmentCalendarPickerBinding((ConstraintLayout) rootView, calendarView, close, select, tbaDate, today);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
