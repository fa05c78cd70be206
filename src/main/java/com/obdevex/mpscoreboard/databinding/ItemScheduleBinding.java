/*
 * Binds the item_schedule layout, which holds seventeen child views: text views for contest
 * details, date, time, name, result, live and tournament, image views for an edit icon, school
 * mascot and tournament logo, and plain views used as listeners, dividers and a latest-contest
 * marker. A binding exists only through bind, reached directly or via the inflate methods, and
 * bind returns one only after every one of the seventeen lookups succeeds. Callers read and update
 * the views through the public fields; the class keeps no state beyond these references and the
 * root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contestInfo;

  @NonNull
  public final TextView contestLocation;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final View editDivider;

  /**
   * editListener, schoolListener, latestContest and the two dividers are plain Views, so bind
   * accepts any view class under their ids and only methods common to every View are available on
   * them.
   */
  @NonNull
  public final View editListener;

  @NonNull
  public final View latestContest;

  @NonNull
  public final TextView live;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView result;

  @NonNull
  public final View schoolListener;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tournament;

  @NonNull
  public final View tournamentDivider;

  @NonNull
  public final ImageView tournamentLogo;

  /**
   * The argument order must match bind's final call, since many parameters share a type and a
   * swap, such as date with time, would compile but bind the wrong views.
   */
  private ItemScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contestInfo,
      @NonNull TextView contestLocation, @NonNull TextView date, @NonNull ImageView edit,
      @NonNull View editDivider, @NonNull View editListener, @NonNull View latestContest,
      @NonNull TextView live, @NonNull TextView name, @NonNull TextView result,
      @NonNull View schoolListener, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull TextView time, @NonNull TextView tournament,
      @NonNull View tournamentDivider, @NonNull ImageView tournamentLogo) {
    this.rootView = rootView;
    this.contestInfo = contestInfo;
    this.contestLocation = contestLocation;
    this.date = date;
    this.edit = edit;
    this.editDivider = editDivider;
    this.editListener = editListener;
    this.latestContest = latestContest;
    this.live = live;
    this.name = name;
    this.result = result;
    this.schoolListener = schoolListener;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.time = time;
    this.tournament = tournament;
    this.tournamentDivider = tournamentDivider;
    this.tournamentLogo = tournamentLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; the view is attached by addView below when
    // attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the constructor's parameter order and the first absent id ends the search, so
    // later ids are never checked; if both live and tournament are missing, only live is reported.
    missingId: {
      id = R.id.contest_info;
      TextView contestInfo = ViewBindings.findChildViewById(rootView, id);
      if (contestInfo == null) {
        break missingId;
      }

      id = R.id.contest_location;
      TextView contestLocation = ViewBindings.findChildViewById(rootView, id);
      if (contestLocation == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_divider;
      View editDivider = ViewBindings.findChildViewById(rootView, id);
      if (editDivider == null) {
        break missingId;
      }

      id = R.id.edit_listener;
      View editListener = ViewBindings.findChildViewById(rootView, id);
      if (editListener == null) {
        break missingId;
      }

      id = R.id.latest_contest;
      View latestContest = ViewBindings.findChildViewById(rootView, id);
      if (latestContest == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.school_listener;
      View schoolListener = ViewBindings.findChildViewById(rootView, id);
      if (schoolListener == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tournament;
      TextView tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      id = R.id.tournament_divider;
      View tournamentDivider = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDivider == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      ImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new ItemScheduleBinding((ConstraintLayout) rootView, contestInfo, contestLocation,
          date, edit, editDivider, editListener, latestContest, live, name, result, schoolListener,
          schoolMascot, schoolMascotText, time, tournament, tournamentDivider, tournamentLogo);
    }
    // getResourceName turns the numeric id back into its resource name for the message; it runs
    // only on failure, so a successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
