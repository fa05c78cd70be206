/*
 * Holds direct references to the views of the activity_mini_native_contest layout that the contest
 * screen uses, so callers read fields instead of searching the view tree each time. Control runs
 * from inflate(inflater) to inflate(inflater, parent, attachToParent), which inflates the layout
 * and hands its root to bind. bind looks up each required id under that root in a fixed order,
 * then either builds the binding through the private constructor or throws with the name of the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it both for
 * the root field and for main. Every field is final and set once, so a binding never changes after
 * it is built.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

// CHECKSTYLE:OFF
public final class ActivityMiniNativeContestBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind stores this same object in main as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once bind returns, because bind throws before construction if
   * any id is absent, so callers need no null checks.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout boxScoreContainer;

  @NonNull
  public final CardView cardViewGameDetails;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView siblings. The element with id
   * game_details must be that type or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView gameDetails;

  @NonNull
  public final TextView gameDetailsAway;

  @NonNull
  public final ConstraintLayout gameDetailsContainer;

  @NonNull
  public final TextView gameDetailsDate;

  @NonNull
  public final TextView gameDetailsHome;

  @NonNull
  public final TextView gameDetailsLocation;

  @NonNull
  public final ImageView gameDetailsLocationInfo;

  @NonNull
  public final TextView gameDetailsStadium;

  @NonNull
  public final TextView gameDetailsText;

  @NonNull
  public final TextView gameDetailsTime;

  @NonNull
  public final TextView gameDetailsWeather;

  @NonNull
  public final ImageView gameDetailsWeatherIcon;

  @NonNull
  public final LinearLayout linearLayoutScoringAveragesScoreHeaderContainer;

  /**
   * Not looked up by id: bind assigns the root itself here, so main and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as an ImageView rather than a ProgressBar, so only ImageView methods are available
   * through this reference.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final TextView provideFinalScore;

  @NonNull
  public final ConstraintLayout provideFinalScoreContainer;

  @NonNull
  public final RecyclerView recyclerViewBoxScore;

  @NonNull
  public final RecyclerView recyclerViewTeamSummary;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library; nothing in this class starts or stops
   * its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final CardView team1MascotContainerScoringAverages;

  @NonNull
  public final CardView team1MascotContainerTeamSummary;

  @NonNull
  public final ImageView team1MascotImageScoringAverages;

  @NonNull
  public final ImageView team1MascotImageTeamSummary;

  @NonNull
  public final TextView team1MascotTextScoringAverages;

  @NonNull
  public final TextView team1MascotTextTeamSummary;

  /**
   * The team name ids are spelled team1_ and team2_, while the mascot ids use team_1_ and team_2_.
   * Each R.id reference in bind must match the layout spelling exactly.
   */
  @NonNull
  public final TextView team1NameScoringAverages;

  @NonNull
  public final CardView team2MascotContainerScoringAverages;

  @NonNull
  public final CardView team2MascotContainerTeamSummary;

  @NonNull
  public final ImageView team2MascotImageScoringAverages;

  @NonNull
  public final ImageView team2MascotImageTeamSummary;

  @NonNull
  public final TextView team2MascotTextScoringAverages;

  @NonNull
  public final TextView team2MascotTextTeamSummary;

  @NonNull
  public final TextView team2NameScoringAverages;

  @NonNull
  public final View teamMascotScoringAveragesDivider;

  /**
   * Also an AppCompatTextView, like gameDetails, so the layout element must be compatible with
   * that type.
   */
  @NonNull
  public final AppCompatTextView teamSummary;

  @NonNull
  public final ConstraintLayout teamSummaryContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout updateScoreContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor stores the arguments without further checks.
   */
  private ActivityMiniNativeContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ConstraintLayout boxScoreContainer,
      @NonNull CardView cardViewGameDetails, @NonNull AppCompatTextView gameDetails,
      @NonNull TextView gameDetailsAway, @NonNull ConstraintLayout gameDetailsContainer,
      @NonNull TextView gameDetailsDate, @NonNull TextView gameDetailsHome,
      @NonNull TextView gameDetailsLocation, @NonNull ImageView gameDetailsLocationInfo,
      @NonNull TextView gameDetailsStadium, @NonNull TextView gameDetailsText,
      @NonNull TextView gameDetailsTime, @NonNull TextView gameDetailsWeather,
      @NonNull ImageView gameDetailsWeatherIcon,
      @NonNull LinearLayout linearLayoutScoringAveragesScoreHeaderContainer,
      @NonNull ConstraintLayout main, @NonNull ImageView progressBar,
      @NonNull FrameLayout progressBarContainer, @NonNull TextView provideFinalScore,
      @NonNull ConstraintLayout provideFinalScoreContainer,
      @NonNull RecyclerView recyclerViewBoxScore, @NonNull RecyclerView recyclerViewTeamSummary,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull CardView team1MascotContainerScoringAverages,
      @NonNull CardView team1MascotContainerTeamSummary,
      @NonNull ImageView team1MascotImageScoringAverages,
      @NonNull ImageView team1MascotImageTeamSummary,
      @NonNull TextView team1MascotTextScoringAverages,
      @NonNull TextView team1MascotTextTeamSummary, @NonNull TextView team1NameScoringAverages,
      @NonNull CardView team2MascotContainerScoringAverages,
      @NonNull CardView team2MascotContainerTeamSummary,
      @NonNull ImageView team2MascotImageScoringAverages,
      @NonNull ImageView team2MascotImageTeamSummary,
      @NonNull TextView team2MascotTextScoringAverages,
      @NonNull TextView team2MascotTextTeamSummary, @NonNull TextView team2NameScoringAverages,
      @NonNull View teamMascotScoringAveragesDivider, @NonNull AppCompatTextView teamSummary,
      @NonNull ConstraintLayout teamSummaryContainer, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout updateScoreContainer) {
    this.rootView = rootView;
    this.border = border;
    this.boxScoreContainer = boxScoreContainer;
    this.cardViewGameDetails = cardViewGameDetails;
    this.gameDetails = gameDetails;
    this.gameDetailsAway = gameDetailsAway;
    this.gameDetailsContainer = gameDetailsContainer;
    this.gameDetailsDate = gameDetailsDate;
    this.gameDetailsHome = gameDetailsHome;
    this.gameDetailsLocation = gameDetailsLocation;
    this.gameDetailsLocationInfo = gameDetailsLocationInfo;
    this.gameDetailsStadium = gameDetailsStadium;
    this.gameDetailsText = gameDetailsText;
    this.gameDetailsTime = gameDetailsTime;
    this.gameDetailsWeather = gameDetailsWeather;
    this.gameDetailsWeatherIcon = gameDetailsWeatherIcon;
    this.linearLayoutScoringAveragesScoreHeaderContainer = linearLayoutScoringAveragesScoreHeaderContainer;
    // Receives the same object as rootView, as passed by bind.
    this.main = main;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.provideFinalScore = provideFinalScore;
    this.provideFinalScoreContainer = provideFinalScoreContainer;
    this.recyclerViewBoxScore = recyclerViewBoxScore;
    this.recyclerViewTeamSummary = recyclerViewTeamSummary;
    this.shimmerViewContainer = shimmerViewContainer;
    this.team1MascotContainerScoringAverages = team1MascotContainerScoringAverages;
    this.team1MascotContainerTeamSummary = team1MascotContainerTeamSummary;
    this.team1MascotImageScoringAverages = team1MascotImageScoringAverages;
    this.team1MascotImageTeamSummary = team1MascotImageTeamSummary;
    this.team1MascotTextScoringAverages = team1MascotTextScoringAverages;
    this.team1MascotTextTeamSummary = team1MascotTextTeamSummary;
    this.team1NameScoringAverages = team1NameScoringAverages;
    this.team2MascotContainerScoringAverages = team2MascotContainerScoringAverages;
    this.team2MascotContainerTeamSummary = team2MascotContainerTeamSummary;
    this.team2MascotImageScoringAverages = team2MascotImageScoringAverages;
    this.team2MascotImageTeamSummary = team2MascotImageTeamSummary;
    this.team2MascotTextScoringAverages = team2MascotTextScoringAverages;
    this.team2MascotTextTeamSummary = team2MascotTextTeamSummary;
    this.team2NameScoringAverages = team2NameScoringAverages;
    this.teamMascotScoringAveragesDivider = teamMascotScoringAveragesDivider;
    this.teamSummary = teamSummary;
    this.teamSummaryContainer = teamSummaryContainer;
    this.toolbar = toolbar;
    this.updateScoreContainer = updateScoreContainer;
  }

  /**
   * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers get the root
   * as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent from which to create layout params for the root,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityMiniNativeContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since the code dereferences
   * it to add the root.
   */
  @NonNull
  public static ActivityMiniNativeContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it. Attachment is
    // always false here and done separately below, so inflate returns the new root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_mini_native_contest, parent, false);
    if (attachToParent) {
      // addView(View) appends the root as parent's last child, using the layout params the root
      // received during inflation.
      parent.addView(root);
    }
    // If a required view is missing, bind throws, and by then the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate. rootView must be a
   * ConstraintLayout whose subtree contains every id below; otherwise a ClassCastException or
   * NullPointerException results.
   */
  @NonNull
  public static ActivityMiniNativeContestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that any break names exactly the lookup that
      // failed. For example, if border exists but box_score_container does not, the break leaves
      // id equal to R.id.box_score_container.
      id = R.id.border;
      // findChildViewById searches the views under rootView and returns null when nothing matches
      // instead of throwing. The result is cast to the declared local type.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.box_score_container;
      ConstraintLayout boxScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (boxScoreContainer == null) {
        break missingId;
      }

      id = R.id.card_view_game_details;
      CardView cardViewGameDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGameDetails == null) {
        break missingId;
      }

      id = R.id.game_details;
      AppCompatTextView gameDetails = ViewBindings.findChildViewById(rootView, id);
      if (gameDetails == null) {
        break missingId;
      }

      id = R.id.game_details_away;
      TextView gameDetailsAway = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsAway == null) {
        break missingId;
      }

      id = R.id.game_details_container;
      ConstraintLayout gameDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsContainer == null) {
        break missingId;
      }

      id = R.id.game_details_date;
      TextView gameDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsDate == null) {
        break missingId;
      }

      id = R.id.game_details_home;
      TextView gameDetailsHome = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsHome == null) {
        break missingId;
      }

      id = R.id.game_details_location;
      TextView gameDetailsLocation = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsLocation == null) {
        break missingId;
      }

      id = R.id.game_details_location_info;
      ImageView gameDetailsLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsLocationInfo == null) {
        break missingId;
      }

      id = R.id.game_details_stadium;
      TextView gameDetailsStadium = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsStadium == null) {
        break missingId;
      }

      id = R.id.game_details_text;
      TextView gameDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsText == null) {
        break missingId;
      }

      id = R.id.game_details_time;
      TextView gameDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsTime == null) {
        break missingId;
      }

      id = R.id.game_details_weather;
      TextView gameDetailsWeather = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsWeather == null) {
        break missingId;
      }

      id = R.id.game_details_weather_icon;
      ImageView gameDetailsWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailsWeatherIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_scoring_averages_score_header_container;
      LinearLayout linearLayoutScoringAveragesScoreHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScoringAveragesScoreHeaderContainer == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup or null check. This cast throws a
      // ClassCastException if the root is not a ConstraintLayout, but only after the lookups above
      // have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.provide_final_score;
      TextView provideFinalScore = ViewBindings.findChildViewById(rootView, id);
      if (provideFinalScore == null) {
        break missingId;
      }

      id = R.id.provide_final_score_container;
      ConstraintLayout provideFinalScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (provideFinalScoreContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_box_score;
      RecyclerView recyclerViewBoxScore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoxScore == null) {
        break missingId;
      }

      id = R.id.recycler_view_team_summary;
      RecyclerView recyclerViewTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamSummary == null) {
        break missingId;
      }

      // Lookups follow the same order as the fields. The order only matters for which id is
      // reported when several are missing, since only the first one is named.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container_scoring_averages;
      CardView team1MascotContainerScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainerScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container_team_summary;
      CardView team1MascotContainerTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainerTeamSummary == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image_scoring_averages;
      ImageView team1MascotImageScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImageScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image_team_summary;
      ImageView team1MascotImageTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImageTeamSummary == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text_scoring_averages;
      TextView team1MascotTextScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotTextScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text_team_summary;
      TextView team1MascotTextTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotTextTeamSummary == null) {
        break missingId;
      }

      id = R.id.team1_name_scoring_averages;
      TextView team1NameScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team1NameScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container_scoring_averages;
      CardView team2MascotContainerScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainerScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container_team_summary;
      CardView team2MascotContainerTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainerTeamSummary == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image_scoring_averages;
      ImageView team2MascotImageScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImageScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image_team_summary;
      ImageView team2MascotImageTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImageTeamSummary == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_text_scoring_averages;
      TextView team2MascotTextScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotTextScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_text_team_summary;
      TextView team2MascotTextTeamSummary = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotTextTeamSummary == null) {
        break missingId;
      }

      id = R.id.team2_name_scoring_averages;
      TextView team2NameScoringAverages = ViewBindings.findChildViewById(rootView, id);
      if (team2NameScoringAverages == null) {
        break missingId;
      }

      id = R.id.team_mascot_scoring_averages_divider;
      View teamMascotScoringAveragesDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamMascotScoringAveragesDivider == null) {
        break missingId;
      }

      id = R.id.team_summary;
      AppCompatTextView teamSummary = ViewBindings.findChildViewById(rootView, id);
      if (teamSummary == null) {
        break missingId;
      }

      id = R.id.team_summary_container;
      ConstraintLayout teamSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamSummaryContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_score_container;
      ConstraintLayout updateScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateScoreContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all arguments are non-null. rootView is
      // cast again here, the same cast already done for main.
      return new ActivityMiniNativeContestBinding((ConstraintLayout) rootView, border,
          boxScoreContainer, cardViewGameDetails, gameDetails, gameDetailsAway,
          gameDetailsContainer, gameDetailsDate, gameDetailsHome, gameDetailsLocation,
          gameDetailsLocationInfo, gameDetailsStadium, gameDetailsText, gameDetailsTime,
          gameDetailsWeather, gameDetailsWeatherIcon, linearLayoutScoringAveragesScoreHeaderContainer,
          main, progressBar, progressBarContainer, provideFinalScore, provideFinalScoreContainer,
          recyclerViewBoxScore, recyclerViewTeamSummary, shimmerViewContainer,
          team1MascotContainerScoringAverages, team1MascotContainerTeamSummary,
          team1MascotImageScoringAverages, team1MascotImageTeamSummary,
          team1MascotTextScoringAverages, team1MascotTextTeamSummary, team1NameScoringAverages,
          team2MascotContainerScoringAverages, team2MascotContainerTeamSummary,
          team2MascotImageScoringAverages, team2MascotImageTeamSummary,
          team2MascotTextScoringAverages, team2MascotTextTeamSummary, team2NameScoringAverages,
          teamMascotScoringAveragesDivider, teamSummary, teamSummaryContainer, toolbar,
          updateScoreContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name;
    // for example, if only toolbar is missing, the name ends in id/toolbar. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException rather than a dedicated type, so code that wants to
    // handle a missing view must catch that type; the message carries the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
