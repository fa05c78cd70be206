/*
 * Holds typed references to the views of the edit-schedule layout so callers don't look them up by
 * ID again. Callers get an instance from inflate, which builds the tree from
 * R.layout.fragment_edit_schedule and passes its root to bind, or from bind on a tree they already
 * have. bind looks up 33 child IDs in a fixed order and throws on the first one absent. Only when
 * every lookup succeeds does it call the private constructor, so every public field is non-null
 * and is set exactly once.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;
import com.obdevex.mpscoreboard.utils.TextViewWithId;

public final class FragmentEditScheduleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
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
  public final LinearLayoutCompat dataContainer;

  @NonNull
  public final TextView date;

  /**
   * defensive, offensive, overall and specialTeams are each paired by name with an ...Image and a
   * remove... ImageView; the binding only stores them and links none of them to each other.
   */
  @NonNull
  public final TextViewWithId defensive;

  @NonNull
  public final ImageView defensiveImage;

  @NonNull
  public final TextView delete;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView finalScore;

  /**
   * The only field typed EditText, so it is the one view here that the layout must declare as an
   * editable text view or a subclass of it.
   */
  @NonNull
  public final EditText gameDetails;

  @NonNull
  public final AppCompatTextView gameDetailsCount;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView homeAway;

  @NonNull
  public final TextViewWithId offensive;

  @NonNull
  public final ImageView offensiveImage;

  @NonNull
  public final TextView opponent;

  @NonNull
  public final TextViewWithId overall;

  @NonNull
  public final ImageView overallImage;

  @NonNull
  public final ConstraintLayout playerOfGameContainer;

  @NonNull
  public final AppCompatTextView playerOfGameLabel;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final ImageView removeDefensive;

  @NonNull
  public final ImageView removeOffensive;

  @NonNull
  public final ImageView removeOverall;

  @NonNull
  public final ImageView removeSpecialTeams;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextViewWithId specialTeams;

  @NonNull
  public final ImageView specialTeamsImage;

  @NonNull
  public final TextView stats;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind; two parameters of the same type, such as two
   * TextViews, could be swapped at the call in bind without a compile error and would bind the
   * wrong view.
   */
  private FragmentEditScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout bottomOverlay,
      @NonNull ImageView close, @NonNull LinearLayoutCompat dataContainer, @NonNull TextView date,
      @NonNull TextViewWithId defensive, @NonNull ImageView defensiveImage,
      @NonNull TextView delete, @NonNull View divider, @NonNull TextView finalScore,
      @NonNull EditText gameDetails, @NonNull AppCompatTextView gameDetailsCount,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull TextView homeAway,
      @NonNull TextViewWithId offensive, @NonNull ImageView offensiveImage,
      @NonNull TextView opponent, @NonNull TextViewWithId overall,
      @NonNull ImageView overallImage, @NonNull ConstraintLayout playerOfGameContainer,
      @NonNull AppCompatTextView playerOfGameLabel, @NonNull DotProgressBar progressBar,
      @NonNull ImageView removeDefensive, @NonNull ImageView removeOffensive,
      @NonNull ImageView removeOverall, @NonNull ImageView removeSpecialTeams,
      @NonNull TextView save, @NonNull TextViewWithId specialTeams,
      @NonNull ImageView specialTeamsImage, @NonNull TextView stats, @NonNull TextView time,
      @NonNull TextView type) {
    // Every field is final and assigned once here, so a binding never switches to other views; to
    // bind a new tree, call bind again.
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.dataContainer = dataContainer;
    this.date = date;
    this.defensive = defensive;
    this.defensiveImage = defensiveImage;
    this.delete = delete;
    this.divider = divider;
    this.finalScore = finalScore;
    this.gameDetails = gameDetails;
    this.gameDetailsCount = gameDetailsCount;
    this.header = header;
    this.headerTitle = headerTitle;
    this.homeAway = homeAway;
    this.offensive = offensive;
    this.offensiveImage = offensiveImage;
    this.opponent = opponent;
    this.overall = overall;
    this.overallImage = overallImage;
    this.playerOfGameContainer = playerOfGameContainer;
    this.playerOfGameLabel = playerOfGameLabel;
    this.progressBar = progressBar;
    this.removeDefensive = removeDefensive;
    this.removeOffensive = removeOffensive;
    this.removeOverall = removeOverall;
    this.removeSpecialTeams = removeSpecialTeams;
    this.save = save;
    this.specialTeams = specialTeams;
    this.specialTeamsImage = specialTeamsImage;
    this.stats = stats;
    this.time = time;
    this.type = type;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML get no LayoutParams, and the
   * tree stays detached.
   */
  @NonNull
  public static FragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies LayoutParams for the root, and
    // attaching is done by hand below so that one bind path serves both cases.
    View root = inflater.inflate(R.layout.fragment_edit_schedule, parent, false);
    // parent is marked @Nullable but must be non-null whenever attachToParent is true, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the freshly inflated root, so the fields point into this tree only.
    return bind(root);
  }

  /**
   * Also works on a tree built elsewhere, such as a fragment's existing view; rootView itself must
   * be a ConstraintLayout.
   */
  @NonNull
  public static FragmentEditScheduleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is reported below.
    int id;
    // A labeled block: each break skips the return and lands on the error path with id still
    // holding the ID just tried. The label and the local String of the same name don't clash
    // because Java keeps labels in their own namespace.
    missingId: {
      // Lookups run in field-name order, and only the first missing view is reported; for example,
      // with both close and save absent the message names close.
      id = R.id.bottom_divider;
      // findChildViewById returns null when no descendant has the ID; the assignment to the
      // declared type is a checked cast, so a view of another class under this ID throws
      // ClassCastException instead of reaching the break.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayoutCompat dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.defensive;
      TextViewWithId defensive = ViewBindings.findChildViewById(rootView, id);
      if (defensive == null) {
        break missingId;
      }

      id = R.id.defensive_image;
      ImageView defensiveImage = ViewBindings.findChildViewById(rootView, id);
      if (defensiveImage == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.final_score;
      TextView finalScore = ViewBindings.findChildViewById(rootView, id);
      if (finalScore == null) {
        break missingId;
      }

      // A plain TextView under game_details would pass the null check but fail the assignment to
      // EditText.
      id = R.id.game_details;
      EditText gameDetails = ViewBindings.findChildViewById(rootView, id);
      if (gameDetails == null) {
        break missingId;
      }

      id = R.id.game_details_count;
      AppCompatTextView gameDetailsCount = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsCount == null) {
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

      id = R.id.home_away;
      TextView homeAway = ViewBindings.findChildViewById(rootView, id);
      if (homeAway == null) {
        break missingId;
      }

      id = R.id.offensive;
      TextViewWithId offensive = ViewBindings.findChildViewById(rootView, id);
      if (offensive == null) {
        break missingId;
      }

      id = R.id.offensive_image;
      ImageView offensiveImage = ViewBindings.findChildViewById(rootView, id);
      if (offensiveImage == null) {
        break missingId;
      }

      id = R.id.opponent;
      TextView opponent = ViewBindings.findChildViewById(rootView, id);
      if (opponent == null) {
        break missingId;
      }

      id = R.id.overall;
      TextViewWithId overall = ViewBindings.findChildViewById(rootView, id);
      if (overall == null) {
        break missingId;
      }

      id = R.id.overall_image;
      ImageView overallImage = ViewBindings.findChildViewById(rootView, id);
      if (overallImage == null) {
        break missingId;
      }

      id = R.id.player_of_game_container;
      ConstraintLayout playerOfGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOfGameContainer == null) {
        break missingId;
      }

      id = R.id.player_of_game_label;
      AppCompatTextView playerOfGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerOfGameLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remove_defensive;
      ImageView removeDefensive = ViewBindings.findChildViewById(rootView, id);
      if (removeDefensive == null) {
        break missingId;
      }

      id = R.id.remove_offensive;
      ImageView removeOffensive = ViewBindings.findChildViewById(rootView, id);
      if (removeOffensive == null) {
        break missingId;
      }

      id = R.id.remove_overall;
      ImageView removeOverall = ViewBindings.findChildViewById(rootView, id);
      if (removeOverall == null) {
        break missingId;
      }

      id = R.id.remove_special_teams;
      ImageView removeSpecialTeams = ViewBindings.findChildViewById(rootView, id);
      if (removeSpecialTeams == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.special_teams;
      TextViewWithId specialTeams = ViewBindings.findChildViewById(rootView, id);
      if (specialTeams == null) {
        break missingId;
      }

      id = R.id.special_teams_image;
      ImageView specialTeamsImage = ViewBindings.findChildViewById(rootView, id);
      if (specialTeamsImage == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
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

      // Reached only after all 33 lookups returned non-null; the cast needs the layout's root
      // element to be a ConstraintLayout and otherwise throws ClassCastException here.
      return new FragmentEditScheduleBinding((ConstraintLayout) rootView, bottomDivider,
          bottomOverlay, close, dataContainer, date, defensive, defensiveImage, delete, divider,
          finalScore, gameDetails, gameDetailsCount, header, headerTitle, homeAway, offensive,
          offensiveImage, opponent, overall, overallImage, playerOfGameContainer, playerOfGameLabel,
          progressBar, removeDefensive, removeOffensive, removeOverall, removeSpecialTeams, save,
          specialTeams, specialTeamsImage, stats, time, type);
    }
    // getResourceName yields the package:type/entry form, ending in :id/close for the close view,
    // so the message shows the layout name instead of the raw integer. It throws
    // Resources.NotFoundException if these resources don't know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always thrown, never returned; bind has no null result, which is what lets
    // callers treat every field as @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
