/*
 * Gives typed access to the item_game_tracker_main_view layout: its ConstraintLayout root, exposed
 * under two names, and the 29 descendants it must contain. Among these are two team mascot groups,
 * scorekeeper text and image views, a start-scoring card and a guideline. inflate creates the view
 * tree and calls bind, which resolves each view by id in one long chain and throws a
 * NullPointerException naming the first id not found. The fields are set once through the private
 * constructor, so a binding always refers to the exact view tree it was built from.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdevex.mpscoreboard.R;

public final class ItemGameTrackerMainViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSignUp;

  /**
   * Not looked up: bind assigns the root itself, so this field, rootView and getRoot() all refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout gameTrackerMainContainer;

  @NonNull
  public final AppCompatTextView mascotName1;

  @NonNull
  public final AppCompatTextView mascotName2;

  /**
   * A Guideline draws nothing; views constrained to it move when its position is changed, for
   * example through setGuidelinePercent or its ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final Guideline midlineGuide;

  @NonNull
  public final ConstraintLayout noActiveScorekeeperContainer;

  @NonNull
  public final ImageView noScorekeeper;

  @NonNull
  public final AppCompatTextView noScorekeeperDescription;

  @NonNull
  public final AppCompatTextView noScorekeeperLabel;

  @NonNull
  public final MaterialCardView scorekeeperCardView;

  @NonNull
  public final AppCompatTextView scorekeeperLabel1;

  @NonNull
  public final AppCompatTextView scorekeeperLabel2;

  @NonNull
  public final TextView scorekeeperSignup;

  @NonNull
  public final AppCompatTextView scorekeepers;

  @NonNull
  public final ConstraintLayout scorekeepersMascotContainer;

  @NonNull
  public final AppCompatTextView scorerDescription;

  @NonNull
  public final ImageView scorerImage;

  @NonNull
  public final AppCompatTextView scorerName;

  /**
   * Typed as plain View, as are space and startScoringBg, so only View methods such as
   * setBackground or setVisibility are available without a cast.
   */
  @NonNull
  public final View selectorMascot1;

  @NonNull
  public final View selectorMascot2;

  @NonNull
  public final View space;

  @NonNull
  public final TextView startScoring;

  @NonNull
  public final View startScoringBg;

  /**
   * Typed as MaterialCardView, like scorekeeperCardView, so Material card methods such as
   * setStrokeColor are available directly.
   */
  @NonNull
  public final MaterialCardView startScoringCardView;

  /**
   * Typed as androidx CardView rather than MaterialCardView, so only CardView methods are
   * available on the two team containers without a cast.
   */
  @NonNull
  public final CardView team1MascotContainer;

  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final CardView team2MascotContainer;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  /**
   * Private, so bind is the only way to create a binding, and every argument has passed its null
   * check first. Many parameters share a type, so a swapped pair in the call below would still
   * compile.
   */
  private ItemGameTrackerMainViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSignUp, @NonNull ConstraintLayout gameTrackerMainContainer,
      @NonNull AppCompatTextView mascotName1, @NonNull AppCompatTextView mascotName2,
      @NonNull Guideline midlineGuide, @NonNull ConstraintLayout noActiveScorekeeperContainer,
      @NonNull ImageView noScorekeeper, @NonNull AppCompatTextView noScorekeeperDescription,
      @NonNull AppCompatTextView noScorekeeperLabel,
      @NonNull MaterialCardView scorekeeperCardView, @NonNull AppCompatTextView scorekeeperLabel1,
      @NonNull AppCompatTextView scorekeeperLabel2, @NonNull TextView scorekeeperSignup,
      @NonNull AppCompatTextView scorekeepers,
      @NonNull ConstraintLayout scorekeepersMascotContainer,
      @NonNull AppCompatTextView scorerDescription, @NonNull ImageView scorerImage,
      @NonNull AppCompatTextView scorerName, @NonNull View selectorMascot1,
      @NonNull View selectorMascot2, @NonNull View space, @NonNull TextView startScoring,
      @NonNull View startScoringBg, @NonNull MaterialCardView startScoringCardView,
      @NonNull CardView team1MascotContainer, @NonNull ImageView team1MascotImage,
      @NonNull TextView team1MascotText, @NonNull CardView team2MascotContainer,
      @NonNull ImageView team2MascotImage, @NonNull TextView team2MascotText) {
    this.rootView = rootView;
    this.cancelSignUp = cancelSignUp;
    this.gameTrackerMainContainer = gameTrackerMainContainer;
    this.mascotName1 = mascotName1;
    this.mascotName2 = mascotName2;
    this.midlineGuide = midlineGuide;
    this.noActiveScorekeeperContainer = noActiveScorekeeperContainer;
    this.noScorekeeper = noScorekeeper;
    this.noScorekeeperDescription = noScorekeeperDescription;
    this.noScorekeeperLabel = noScorekeeperLabel;
    this.scorekeeperCardView = scorekeeperCardView;
    this.scorekeeperLabel1 = scorekeeperLabel1;
    this.scorekeeperLabel2 = scorekeeperLabel2;
    this.scorekeeperSignup = scorekeeperSignup;
    this.scorekeepers = scorekeepers;
    this.scorekeepersMascotContainer = scorekeepersMascotContainer;
    this.scorerDescription = scorerDescription;
    this.scorerImage = scorerImage;
    this.scorerName = scorerName;
    this.selectorMascot1 = selectorMascot1;
    this.selectorMascot2 = selectorMascot2;
    this.space = space;
    this.startScoring = startScoring;
    this.startScoringBg = startScoringBg;
    this.startScoringCardView = startScoringCardView;
    this.team1MascotContainer = team1MascotContainer;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team2MascotContainer = team2MascotContainer;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
  }

  /**
   * ViewBinding declares getRoot() as returning View; the narrower ConstraintLayout return type
   * here lets callers use constraint APIs without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTrackerMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent LayoutParams and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTrackerMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_main_view, parent, false);
    // The root is added before bind runs, so if bind throws, the inflated view is already left
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTrackerMainViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 29 lookups stores its id before testing, so breaking out of this labeled block
    // leaves id naming the first view not found. When several views are missing, only the earliest
    // in this order is reported.
    missingId: {
      id = R.id.cancel_sign_up;
      TextView cancelSignUp = ViewBindings.findChildViewById(rootView, id);
      if (cancelSignUp == null) {
        break missingId;
      }

      // The cast sits after the first lookup. A root of another type reports a missing
      // cancel_sign_up if that view is absent, and otherwise fails here with ClassCastException.
      ConstraintLayout gameTrackerMainContainer = (ConstraintLayout) rootView;

      id = R.id.mascot_name1;
      // The generic lookup casts to the variable's type, so a view with this id but of another
      // class throws ClassCastException here, not the missing-view error.
      AppCompatTextView mascotName1 = ViewBindings.findChildViewById(rootView, id);
      if (mascotName1 == null) {
        break missingId;
      }

      id = R.id.mascot_name2;
      AppCompatTextView mascotName2 = ViewBindings.findChildViewById(rootView, id);
      if (mascotName2 == null) {
        break missingId;
      }

      id = R.id.midline_guide;
      // A Guideline is required like any other view; a layout without midline_guide makes bind
      // throw even though nothing is drawn for it.
      Guideline midlineGuide = ViewBindings.findChildViewById(rootView, id);
      if (midlineGuide == null) {
        break missingId;
      }

      id = R.id.no_active_scorekeeper_container;
      // findChildViewById searches every descendant of the root, so views nested inside this
      // container are found directly without going through it.
      ConstraintLayout noActiveScorekeeperContainer = ViewBindings.findChildViewById(rootView, id);
      if (noActiveScorekeeperContainer == null) {
        break missingId;
      }

      id = R.id.no_scorekeeper;
      ImageView noScorekeeper = ViewBindings.findChildViewById(rootView, id);
      if (noScorekeeper == null) {
        break missingId;
      }

      id = R.id.no_scorekeeper_description;
      AppCompatTextView noScorekeeperDescription = ViewBindings.findChildViewById(rootView, id);
      if (noScorekeeperDescription == null) {
        break missingId;
      }

      id = R.id.no_scorekeeper_label;
      AppCompatTextView noScorekeeperLabel = ViewBindings.findChildViewById(rootView, id);
      if (noScorekeeperLabel == null) {
        break missingId;
      }

      id = R.id.scorekeeper_card_view;
      MaterialCardView scorekeeperCardView = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperCardView == null) {
        break missingId;
      }

      id = R.id.scorekeeper_label1;
      // A plain TextView tag in the layout becomes an AppCompatTextView only when inflation goes
      // through AppCompat's view inflater, as under an AppCompatActivity; otherwise this cast
      // fails.
      AppCompatTextView scorekeeperLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperLabel1 == null) {
        break missingId;
      }

      id = R.id.scorekeeper_label2;
      AppCompatTextView scorekeeperLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperLabel2 == null) {
        break missingId;
      }

      id = R.id.scorekeeper_signup;
      TextView scorekeeperSignup = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperSignup == null) {
        break missingId;
      }

      id = R.id.scorekeepers;
      AppCompatTextView scorekeepers = ViewBindings.findChildViewById(rootView, id);
      if (scorekeepers == null) {
        break missingId;
      }

      id = R.id.scorekeepers_mascot_container;
      ConstraintLayout scorekeepersMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorekeepersMascotContainer == null) {
        break missingId;
      }

      id = R.id.scorer_description;
      AppCompatTextView scorerDescription = ViewBindings.findChildViewById(rootView, id);
      if (scorerDescription == null) {
        break missingId;
      }

      id = R.id.scorer_image;
      ImageView scorerImage = ViewBindings.findChildViewById(rootView, id);
      if (scorerImage == null) {
        break missingId;
      }

      id = R.id.scorer_name;
      AppCompatTextView scorerName = ViewBindings.findChildViewById(rootView, id);
      if (scorerName == null) {
        break missingId;
      }

      id = R.id.selector_mascot1;
      View selectorMascot1 = ViewBindings.findChildViewById(rootView, id);
      if (selectorMascot1 == null) {
        break missingId;
      }

      id = R.id.selector_mascot2;
      View selectorMascot2 = ViewBindings.findChildViewById(rootView, id);
      if (selectorMascot2 == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.start_scoring;
      TextView startScoring = ViewBindings.findChildViewById(rootView, id);
      if (startScoring == null) {
        break missingId;
      }

      id = R.id.start_scoring_bg;
      View startScoringBg = ViewBindings.findChildViewById(rootView, id);
      if (startScoringBg == null) {
        break missingId;
      }

      id = R.id.start_scoring_card_view;
      MaterialCardView startScoringCardView = ViewBindings.findChildViewById(rootView, id);
      if (startScoringCardView == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container;
      CardView team1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image;
      ImageView team1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImage == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text;
      TextView team1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotText == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container;
      CardView team2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image;
      ImageView team2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImage == null) {
        break missingId;
      }

      // This is the last check in the chain: reaching the return below means all 29 lookups found
      // a view.
      id = R.id.team_2_mascot_text;
      TextView team2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotText == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as gameTrackerMainContainer. Arguments must
      // follow the constructor's parameter order, since same-typed neighbours such as the
      // AppCompatTextView fields would accept each other without error.
      return new ItemGameTrackerMainViewBinding((ConstraintLayout) rootView, cancelSignUp,
          gameTrackerMainContainer, mascotName1, mascotName2, midlineGuide,
          noActiveScorekeeperContainer, noScorekeeper, noScorekeeperDescription, noScorekeeperLabel,
          scorekeeperCardView, scorekeeperLabel1, scorekeeperLabel2, scorekeeperSignup, scorekeepers,
          scorekeepersMascotContainer, scorerDescription, scorerImage, scorerName, selectorMascot1,
          selectorMascot2, space, startScoring, startScoringBg, startScoringCardView,
          team1MascotContainer, team1MascotImage, team1MascotText, team2MascotContainer,
          team2MascotImage, team2MascotText);
    }
    // For example, a layout without scorer_name yields "Missing required view with ID:
    // com.obdevex.mpscoreboard:id/scorer_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
