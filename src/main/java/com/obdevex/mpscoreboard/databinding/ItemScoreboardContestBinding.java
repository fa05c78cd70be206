/*
 * Holds direct references to the seventeen child views of the item_scoreboard_contest layout,
 * whose root is a ConstraintLayout. Callers get an instance either by inflating the layout through
 * one of the inflate overloads, which both end in bind, or by passing an already inflated root
 * straight to bind. bind looks up each child by resource ID and hands them all to the private
 * constructor, so an instance exists only when every child was found; otherwise it throws, naming
 * the first missing ID. An instance holds nothing beyond these final references and the root that
 * getRoot returns.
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

public final class ItemScoreboardContestBinding implements ViewBinding {
  /**
   * The root of the inflated layout; it is private and reached only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contestStatus;

  @NonNull
  public final TextView liveLabel;

  /**
   * This is one of three ImageView fields, with schoolMascot1 and schoolMascot2; every other child
   * field is a TextView, and the layout must use matching view classes.
   */
  @NonNull
  public final ImageView notificationBell;

  /**
   * Fields ending in 1 and 2 are bound from separate IDs and stay independent, so nothing here
   * ties one to its counterpart.
   */
  @NonNull
  public final TextView ranking1;

  @NonNull
  public final TextView ranking2;

  @NonNull
  public final TextView reportScore;

  @NonNull
  public final ImageView schoolMascot1;

  @NonNull
  public final ImageView schoolMascot2;

  @NonNull
  public final TextView schoolMascotText1;

  @NonNull
  public final TextView schoolMascotText2;

  @NonNull
  public final TextView schoolName1;

  @NonNull
  public final TextView schoolName2;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final TextView tickets;

  @NonNull
  public final TextView viewLiveStream;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every reference
   * was found non-null.
   */
  private ItemScoreboardContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contestStatus, @NonNull TextView liveLabel,
      @NonNull ImageView notificationBell, @NonNull TextView ranking1, @NonNull TextView ranking2,
      @NonNull TextView reportScore, @NonNull ImageView schoolMascot1,
      @NonNull ImageView schoolMascot2, @NonNull TextView schoolMascotText1,
      @NonNull TextView schoolMascotText2, @NonNull TextView schoolName1,
      @NonNull TextView schoolName2, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView sportName, @NonNull TextView tickets, @NonNull TextView viewLiveStream) {
    this.rootView = rootView;
    this.contestStatus = contestStatus;
    this.liveLabel = liveLabel;
    this.notificationBell = notificationBell;
    this.ranking1 = ranking1;
    this.ranking2 = ranking2;
    this.reportScore = reportScore;
    this.schoolMascot1 = schoolMascot1;
    this.schoolMascot2 = schoolMascot2;
    this.schoolMascotText1 = schoolMascotText1;
    this.schoolMascotText2 = schoolMascotText2;
    this.schoolName1 = schoolName1;
    this.schoolName2 = schoolName2;
    this.score1 = score1;
    this.score2 = score2;
    this.sportName = sportName;
    this.tickets = tickets;
    this.viewLiveStream = viewLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; it delegates with null and false.
   */
  @NonNull
  public static ItemScoreboardContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreboardContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself rather than
    // parent; parent only supplies layout params, and attaching happens below, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_scoreboard_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any matching view tree, not only one inflated here; rootView must be a
   * ConstraintLayout or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemScoreboardContestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path with id still holding
    // the failing ID; the block never ends normally because its last statement returns.
    missingId: {
      // IDs are checked in alphabetical order, so if both contest_status and tickets are missing,
      // only contest_status appears in the message.
      id = R.id.contest_status;
      TextView contestStatus = ViewBindings.findChildViewById(rootView, id);
      if (contestStatus == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.notification_bell;
      ImageView notificationBell = ViewBindings.findChildViewById(rootView, id);
      if (notificationBell == null) {
        break missingId;
      }

      id = R.id.ranking1;
      TextView ranking1 = ViewBindings.findChildViewById(rootView, id);
      if (ranking1 == null) {
        break missingId;
      }

      id = R.id.ranking2;
      TextView ranking2 = ViewBindings.findChildViewById(rootView, id);
      if (ranking2 == null) {
        break missingId;
      }

      id = R.id.report_score;
      TextView reportScore = ViewBindings.findChildViewById(rootView, id);
      if (reportScore == null) {
        break missingId;
      }

      id = R.id.school_mascot1;
      ImageView schoolMascot1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot1 == null) {
        break missingId;
      }

      id = R.id.school_mascot2;
      ImageView schoolMascot2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot2 == null) {
        break missingId;
      }

      id = R.id.school_mascot_text1;
      TextView schoolMascotText1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText1 == null) {
        break missingId;
      }

      id = R.id.school_mascot_text2;
      TextView schoolMascotText2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText2 == null) {
        break missingId;
      }

      id = R.id.school_name1;
      TextView schoolName1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolName1 == null) {
        break missingId;
      }

      id = R.id.school_name2;
      TextView schoolName2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolName2 == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.tickets;
      TextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.view_live_stream;
      TextView viewLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveStream == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemScoreboardContestBinding((ConstraintLayout) rootView, contestStatus, liveLabel,
          notificationBell, ranking1, ranking2, reportScore, schoolMascot1, schoolMascot2,
          schoolMascotText1, schoolMascotText2, schoolName1, schoolName2, score1, score2, sportName,
          tickets, viewLiveStream);
    }
    // getResourceName gives the package:type/entry form, so a failed live_label lookup yields a
    // name ending in :id/live_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
