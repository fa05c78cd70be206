/*
 * Wraps the views of the box score layout in one object whose public fields give typed access to
 * each view by its ID. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass the root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up every view under the root and stops at the first required view that is missing,
 * throwing an exception that names that view's resource. Otherwise it passes all the found views
 * to the private constructor. Two views, forfeitContainer and scrollView, are looked up without a
 * check and may be null, while every other field is non-null once an instance exists.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Every field is final and set once by the private constructor, so the only way to get an instance
 * is through bind, which enforces the non-null promises on the fields before it constructs
 * anything.
 */
public final class ActivityBoxScoreBinding implements ViewBinding {
  /**
   * Same object as rootContainer. It is kept private and exposed through getRoot so that code that
   * knows only the ViewBinding interface can still reach the top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acronymAwayTeamName;

  @NonNull
  public final TextView acronymHomeTeamName;

  /**
   * Typed as a ConstraintLayout rather than a button widget, so any click listener or enabled
   * state must be set on this container view itself.
   */
  @NonNull
  public final ConstraintLayout addButton;

  @NonNull
  public final ImageView awayTeamColor1;

  @NonNull
  public final ImageView awayTeamColor2;

  @NonNull
  public final TextView awayTeamHomeAway;

  @NonNull
  public final ImageView awayTeamMascot;

  @NonNull
  public final CardView awayTeamMascotContainer;

  @NonNull
  public final TextView awayTeamMascotText;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView awayTeamScore;

  @NonNull
  public final TextView bottomFinalLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView finalAwayTeamHomeAway;

  @NonNull
  public final ImageView finalAwayTeamMascot;

  @NonNull
  public final FrameLayout finalAwayTeamMascotContainer;

  @NonNull
  public final TextView finalAwayTeamMascotText;

  /**
   * Unlike awayTeamScore, which is a plain TextView, this score is an editable AppCompatEditText.
   * Its text can change through user input, so it must be read back rather than assumed to match
   * what was set.
   */
  @NonNull
  public final AppCompatEditText finalAwayTeamScore;

  @NonNull
  public final View finalDivider;

  @NonNull
  public final TextView finalHomeTeamHomeAway;

  @NonNull
  public final ImageView finalHomeTeamMascot;

  @NonNull
  public final FrameLayout finalHomeTeamMascotContainer;

  @NonNull
  public final TextView finalHomeTeamMascotText;

  /**
   * Editable home-side counterpart of finalAwayTeamScore. Reading its text yields whatever the
   * user typed, which may be empty, so code that parses it must handle that case.
   */
  @NonNull
  public final AppCompatEditText finalHomeTeamScore;

  @NonNull
  public final TextView finalLabel;

  @NonNull
  public final TextView forfeitAwayTeamName;

  /**
   * One of two forfeit switches, one per side, and bind requires both. Nothing in this class links
   * the two, so whether both may be on at once is decided by the code that reads them.
   */
  @NonNull
  public final SwitchCompat forfeitAwayTeamSwitch;

  /**
   * May be null because bind looks this view up without the missing-view check. Any use must test
   * for null first, unlike the neighbouring forfeit views, which bind requires.
   */
  @Nullable
  public final ConstraintLayout forfeitContainer;

  @NonNull
  public final View forfeitDivider;

  @NonNull
  public final TextView forfeitHomeTeamName;

  @NonNull
  public final SwitchCompat forfeitHomeTeamSwitch;

  @NonNull
  public final TextView forfeitLabel;

  @NonNull
  public final View forfeitSchoolDivider;

  @NonNull
  public final ImageView homeTeamColor1;

  @NonNull
  public final ImageView homeTeamColor2;

  @NonNull
  public final TextView homeTeamHomeAway;

  @NonNull
  public final ImageView homeTeamMascot;

  @NonNull
  public final CardView homeTeamMascotContainer;

  @NonNull
  public final TextView homeTeamMascotText;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeTeamScore;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  /**
   * Custom indicator view from the app's utils package. bind requires it like any other view, so a
   * layout without it fails with the missing-view exception rather than leaving this field null.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by a child lookup. bind casts the root view itself into this field, so it is the
   * same object as the private rootView and is always present.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View schoolMiddle;

  /**
   * Nullable for the same reason as forfeitContainer: its lookup in bind has no check, so callers
   * must guard before scrolling it or reading its position.
   */
  @Nullable
  public final NestedScrollView scrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView winnerAwayTeamName;

  /**
   * The winner switches, like the forfeit ones, are two independent required views, and this class
   * does not couple them in any way.
   */
  @NonNull
  public final SwitchCompat winnerAwayTeamSwitch;

  @NonNull
  public final ConstraintLayout winnerContainer;

  @NonNull
  public final View winnerDivider;

  @NonNull
  public final TextView winnerHomeTeamName;

  @NonNull
  public final SwitchCompat winnerHomeTeamSwitch;

  @NonNull
  public final TextView winnerLabel;

  @NonNull
  public final View winnerSchoolDivider;

  /**
   * Private so that only bind can construct an instance. By the time this runs, bind has already
   * rejected null for every parameter marked NonNull, while forfeitContainer and scrollView may
   * arrive as null and are stored unchanged.
   */
  private ActivityBoxScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acronymAwayTeamName, @NonNull TextView acronymHomeTeamName,
      @NonNull ConstraintLayout addButton, @NonNull ImageView awayTeamColor1,
      @NonNull ImageView awayTeamColor2, @NonNull TextView awayTeamHomeAway,
      @NonNull ImageView awayTeamMascot, @NonNull CardView awayTeamMascotContainer,
      @NonNull TextView awayTeamMascotText, @NonNull TextView awayTeamName,
      @NonNull TextView awayTeamScore, @NonNull TextView bottomFinalLabel,
      @NonNull ConstraintLayout container, @NonNull TextView date, @NonNull View divider,
      @NonNull TextView finalAwayTeamHomeAway, @NonNull ImageView finalAwayTeamMascot,
      @NonNull FrameLayout finalAwayTeamMascotContainer,
      @NonNull TextView finalAwayTeamMascotText, @NonNull AppCompatEditText finalAwayTeamScore,
      @NonNull View finalDivider, @NonNull TextView finalHomeTeamHomeAway,
      @NonNull ImageView finalHomeTeamMascot, @NonNull FrameLayout finalHomeTeamMascotContainer,
      @NonNull TextView finalHomeTeamMascotText, @NonNull AppCompatEditText finalHomeTeamScore,
      @NonNull TextView finalLabel, @NonNull TextView forfeitAwayTeamName,
      @NonNull SwitchCompat forfeitAwayTeamSwitch, @Nullable ConstraintLayout forfeitContainer,
      @NonNull View forfeitDivider, @NonNull TextView forfeitHomeTeamName,
      @NonNull SwitchCompat forfeitHomeTeamSwitch, @NonNull TextView forfeitLabel,
      @NonNull View forfeitSchoolDivider, @NonNull ImageView homeTeamColor1,
      @NonNull ImageView homeTeamColor2, @NonNull TextView homeTeamHomeAway,
      @NonNull ImageView homeTeamMascot, @NonNull CardView homeTeamMascotContainer,
      @NonNull TextView homeTeamMascotText, @NonNull TextView homeTeamName,
      @NonNull TextView homeTeamScore, @NonNull ImageView next, @NonNull ImageView previous,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootContainer, @NonNull View schoolMiddle,
      @Nullable NestedScrollView scrollView, @NonNull View shadow, @NonNull Toolbar toolbar,
      @NonNull TextView winnerAwayTeamName, @NonNull SwitchCompat winnerAwayTeamSwitch,
      @NonNull ConstraintLayout winnerContainer, @NonNull View winnerDivider,
      @NonNull TextView winnerHomeTeamName, @NonNull SwitchCompat winnerHomeTeamSwitch,
      @NonNull TextView winnerLabel, @NonNull View winnerSchoolDivider) {
    // Plain assignments with no lookups or validation. Adding a view therefore means adding a
    // field, a parameter here, an assignment, a lookup in bind, and the matching argument at the
    // construction site, each in the same position, because the arguments are matched by order.
    this.rootView = rootView;
    this.acronymAwayTeamName = acronymAwayTeamName;
    this.acronymHomeTeamName = acronymHomeTeamName;
    this.addButton = addButton;
    this.awayTeamColor1 = awayTeamColor1;
    this.awayTeamColor2 = awayTeamColor2;
    this.awayTeamHomeAway = awayTeamHomeAway;
    this.awayTeamMascot = awayTeamMascot;
    this.awayTeamMascotContainer = awayTeamMascotContainer;
    this.awayTeamMascotText = awayTeamMascotText;
    this.awayTeamName = awayTeamName;
    this.awayTeamScore = awayTeamScore;
    this.bottomFinalLabel = bottomFinalLabel;
    this.container = container;
    this.date = date;
    this.divider = divider;
    this.finalAwayTeamHomeAway = finalAwayTeamHomeAway;
    this.finalAwayTeamMascot = finalAwayTeamMascot;
    this.finalAwayTeamMascotContainer = finalAwayTeamMascotContainer;
    this.finalAwayTeamMascotText = finalAwayTeamMascotText;
    this.finalAwayTeamScore = finalAwayTeamScore;
    this.finalDivider = finalDivider;
    this.finalHomeTeamHomeAway = finalHomeTeamHomeAway;
    this.finalHomeTeamMascot = finalHomeTeamMascot;
    this.finalHomeTeamMascotContainer = finalHomeTeamMascotContainer;
    this.finalHomeTeamMascotText = finalHomeTeamMascotText;
    this.finalHomeTeamScore = finalHomeTeamScore;
    this.finalLabel = finalLabel;
    this.forfeitAwayTeamName = forfeitAwayTeamName;
    this.forfeitAwayTeamSwitch = forfeitAwayTeamSwitch;
    // Stored even when null; no placeholder view is substituted.
    this.forfeitContainer = forfeitContainer;
    this.forfeitDivider = forfeitDivider;
    this.forfeitHomeTeamName = forfeitHomeTeamName;
    this.forfeitHomeTeamSwitch = forfeitHomeTeamSwitch;
    this.forfeitLabel = forfeitLabel;
    this.forfeitSchoolDivider = forfeitSchoolDivider;
    this.homeTeamColor1 = homeTeamColor1;
    this.homeTeamColor2 = homeTeamColor2;
    this.homeTeamHomeAway = homeTeamHomeAway;
    this.homeTeamMascot = homeTeamMascot;
    this.homeTeamMascotContainer = homeTeamMascotContainer;
    this.homeTeamMascotText = homeTeamMascotText;
    this.homeTeamName = homeTeamName;
    this.homeTeamScore = homeTeamScore;
    this.next = next;
    this.previous = previous;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.schoolMiddle = schoolMiddle;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.winnerAwayTeamName = winnerAwayTeamName;
    this.winnerAwayTeamSwitch = winnerAwayTeamSwitch;
    this.winnerContainer = winnerContainer;
    this.winnerDivider = winnerDivider;
    this.winnerHomeTeamName = winnerHomeTeamName;
    this.winnerHomeTeamSwitch = winnerHomeTeamSwitch;
    this.winnerLabel = winnerLabel;
    this.winnerSchoolDivider = winnerSchoolDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The top-level view of the layout, which bind has already checked is a ConstraintLayout
    // through its cast. Repeated calls return the same object.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must place getRoot in a view hierarchy afterwards.
   */
  @NonNull
  public static ActivityBoxScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, so the parent.addView branch
    // below can never run from this overload.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the branch below
   * calls addView on it directly.
   */
  @NonNull
  public static ActivityBoxScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. Passing parent
    // still lets LayoutInflater build layout parameters that suit that parent, and the attach
    // happens explicitly below. As a result, the value returned is the inflated layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_box_score, parent, false);
    // Attaching happens before bind, so the views are already part of the parent's hierarchy by
    // the time the binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind. A layout missing a required view makes this call throw
    // NullPointerException instead of returning.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, but it must be a ConstraintLayout, since the root
   * is cast to that type both for rootContainer and for the constructor argument.
   */
  @NonNull
  public static ActivityBoxScoreBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its ID in id.
    int id;
    // A labeled block takes the place of nested ifs. Each failed check uses break to leave the
    // block, which skips the return, so control falls through to the code after the block that
    // reports the ID. The only other way out of the block is the successful return at its end.
    missingId: {
      // Lookups run in a fixed order, and id is overwritten just before each required one, so when
      // several views are missing only the first in this order is reported. For example, if both
      // date and toolbar are absent, the block exits at the date check with id set to R.id.date,
      // and toolbar is never looked up.
      id = R.id.acronym_away_team_name;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. A view that exists but has a different class surfaces as a ClassCastException at this
      // assignment rather than as a missing-view error.
      TextView acronymAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (acronymAwayTeamName == null) {
        break missingId;
      }

      id = R.id.acronym_home_team_name;
      TextView acronymHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (acronymHomeTeamName == null) {
        break missingId;
      }

      id = R.id.add_button;
      ConstraintLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.away_team_color1;
      ImageView awayTeamColor1 = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamColor1 == null) {
        break missingId;
      }

      id = R.id.away_team_color2;
      ImageView awayTeamColor2 = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamColor2 == null) {
        break missingId;
      }

      id = R.id.away_team_home_away;
      TextView awayTeamHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamHomeAway == null) {
        break missingId;
      }

      id = R.id.away_team_mascot;
      ImageView awayTeamMascot = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamMascot == null) {
        break missingId;
      }

      id = R.id.away_team_mascot_container;
      CardView awayTeamMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamMascotContainer == null) {
        break missingId;
      }

      id = R.id.away_team_mascot_text;
      TextView awayTeamMascotText = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamMascotText == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.away_team_score;
      TextView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.bottom_final_label;
      TextView bottomFinalLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomFinalLabel == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.final_away_team_home_away;
      TextView finalAwayTeamHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (finalAwayTeamHomeAway == null) {
        break missingId;
      }

      id = R.id.final_away_team_mascot;
      ImageView finalAwayTeamMascot = ViewBindings.findChildViewById(rootView, id);
      if (finalAwayTeamMascot == null) {
        break missingId;
      }

      id = R.id.final_away_team_mascot_container;
      FrameLayout finalAwayTeamMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalAwayTeamMascotContainer == null) {
        break missingId;
      }

      id = R.id.final_away_team_mascot_text;
      TextView finalAwayTeamMascotText = ViewBindings.findChildViewById(rootView, id);
      if (finalAwayTeamMascotText == null) {
        break missingId;
      }

      id = R.id.final_away_team_score;
      AppCompatEditText finalAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (finalAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.final_divider;
      View finalDivider = ViewBindings.findChildViewById(rootView, id);
      if (finalDivider == null) {
        break missingId;
      }

      id = R.id.final_home_team_home_away;
      TextView finalHomeTeamHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (finalHomeTeamHomeAway == null) {
        break missingId;
      }

      id = R.id.final_home_team_mascot;
      ImageView finalHomeTeamMascot = ViewBindings.findChildViewById(rootView, id);
      if (finalHomeTeamMascot == null) {
        break missingId;
      }

      id = R.id.final_home_team_mascot_container;
      FrameLayout finalHomeTeamMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalHomeTeamMascotContainer == null) {
        break missingId;
      }

      id = R.id.final_home_team_mascot_text;
      TextView finalHomeTeamMascotText = ViewBindings.findChildViewById(rootView, id);
      if (finalHomeTeamMascotText == null) {
        break missingId;
      }

      id = R.id.final_home_team_score;
      AppCompatEditText finalHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (finalHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.final_label;
      TextView finalLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalLabel == null) {
        break missingId;
      }

      id = R.id.forfeit_away_team_name;
      TextView forfeitAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (forfeitAwayTeamName == null) {
        break missingId;
      }

      id = R.id.forfeit_away_team_switch;
      SwitchCompat forfeitAwayTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forfeitAwayTeamSwitch == null) {
        break missingId;
      }

      // Optional view: the ID is passed directly and there is no null check. A missing forfeit
      // container therefore neither breaks out of the block nor changes id, and the null is passed
      // on to the constructor.
      ConstraintLayout forfeitContainer = ViewBindings.findChildViewById(rootView,
          R.id.forfeit_container);

      id = R.id.forfeit_divider;
      View forfeitDivider = ViewBindings.findChildViewById(rootView, id);
      if (forfeitDivider == null) {
        break missingId;
      }

      id = R.id.forfeit_home_team_name;
      TextView forfeitHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (forfeitHomeTeamName == null) {
        break missingId;
      }

      id = R.id.forfeit_home_team_switch;
      SwitchCompat forfeitHomeTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forfeitHomeTeamSwitch == null) {
        break missingId;
      }

      id = R.id.forfeit_label;
      TextView forfeitLabel = ViewBindings.findChildViewById(rootView, id);
      if (forfeitLabel == null) {
        break missingId;
      }

      id = R.id.forfeit_school_divider;
      View forfeitSchoolDivider = ViewBindings.findChildViewById(rootView, id);
      if (forfeitSchoolDivider == null) {
        break missingId;
      }

      id = R.id.home_team_color1;
      ImageView homeTeamColor1 = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamColor1 == null) {
        break missingId;
      }

      id = R.id.home_team_color2;
      ImageView homeTeamColor2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamColor2 == null) {
        break missingId;
      }

      id = R.id.home_team_home_away;
      TextView homeTeamHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamHomeAway == null) {
        break missingId;
      }

      id = R.id.home_team_mascot;
      ImageView homeTeamMascot = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamMascot == null) {
        break missingId;
      }

      id = R.id.home_team_mascot_container;
      CardView homeTeamMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamMascotContainer == null) {
        break missingId;
      }

      id = R.id.home_team_mascot_text;
      TextView homeTeamMascotText = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamMascotText == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      TextView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself fills rootContainer, with no lookup. This cast throws ClassCastException
      // for a root that is not a ConstraintLayout, which can only happen once every required view
      // checked above has been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.school_middle;
      View schoolMiddle = ViewBindings.findChildViewById(rootView, id);
      if (schoolMiddle == null) {
        break missingId;
      }

      // Second optional lookup, handled like forfeitContainer: a missing scroll view yields null
      // rather than an exception.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.winner_away_team_name;
      TextView winnerAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (winnerAwayTeamName == null) {
        break missingId;
      }

      id = R.id.winner_away_team_switch;
      SwitchCompat winnerAwayTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (winnerAwayTeamSwitch == null) {
        break missingId;
      }

      id = R.id.winner_container;
      ConstraintLayout winnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (winnerContainer == null) {
        break missingId;
      }

      id = R.id.winner_divider;
      View winnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (winnerDivider == null) {
        break missingId;
      }

      id = R.id.winner_home_team_name;
      TextView winnerHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (winnerHomeTeamName == null) {
        break missingId;
      }

      id = R.id.winner_home_team_switch;
      SwitchCompat winnerHomeTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (winnerHomeTeamSwitch == null) {
        break missingId;
      }

      id = R.id.winner_label;
      TextView winnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (winnerLabel == null) {
        break missingId;
      }

      // Last required check. If it passes, every NonNull argument passed below has been verified
      // as non-null.
      id = R.id.winner_school_divider;
      View winnerSchoolDivider = ViewBindings.findChildViewById(rootView, id);
      if (winnerSchoolDivider == null) {
        break missingId;
      }

      // Casts rootView again for the constructor. This cast cannot fail here, because the earlier
      // cast into rootContainer succeeded on the same object.
      return new ActivityBoxScoreBinding((ConstraintLayout) rootView, acronymAwayTeamName,
          acronymHomeTeamName, addButton, awayTeamColor1, awayTeamColor2, awayTeamHomeAway,
          awayTeamMascot, awayTeamMascotContainer, awayTeamMascotText, awayTeamName, awayTeamScore,
          bottomFinalLabel, container, date, divider, finalAwayTeamHomeAway, finalAwayTeamMascot,
          finalAwayTeamMascotContainer, finalAwayTeamMascotText, finalAwayTeamScore, finalDivider,
          finalHomeTeamHomeAway, finalHomeTeamMascot, finalHomeTeamMascotContainer,
          finalHomeTeamMascotText, finalHomeTeamScore, finalLabel, forfeitAwayTeamName,
          forfeitAwayTeamSwitch, forfeitContainer, forfeitDivider, forfeitHomeTeamName,
          forfeitHomeTeamSwitch, forfeitLabel, forfeitSchoolDivider, homeTeamColor1, homeTeamColor2,
          homeTeamHomeAway, homeTeamMascot, homeTeamMascotContainer, homeTeamMascotText,
          homeTeamName, homeTeamScore, next, previous, progressBar, recyclerView, rootContainer,
          schoolMiddle, scrollView, shadow, toolbar, winnerAwayTeamName, winnerAwayTeamSwitch,
          winnerContainer, winnerDivider, winnerHomeTeamName, winnerHomeTeamSwitch, winnerLabel,
          winnerSchoolDivider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, so the message names the view. For example, an absent date view
    // gives a message ending in com.obdevex.mpscoreboard:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than returning null, so callers of bind and the inflate methods
    // never receive a partly filled binding. String.concat appends the resource name to the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
