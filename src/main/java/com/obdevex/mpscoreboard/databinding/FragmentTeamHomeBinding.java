/*
 * Holds typed references to the views of the fragment_team_home layout that this class names, and
 * resolves them in one pass. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind finds each child ID in turn and stops at the first one that is absent. Only
 * when all are found does it pass them, with the root cast to ConstraintLayout, to the private
 * constructor. The fields are final references into that view hierarchy, and getRoot exposes its
 * root for the caller to attach or return as the fragment's view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentTeamHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the very view handed to bind, narrowed to ConstraintLayout
   * there, so both inflate paths and a direct bind call end up storing the caller's tree rather
   * than a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView away;

  @NonNull
  public final AppCompatTextView fullStatLeaders;

  /**
   * Declared as plain View, so any view class at this ID is accepted. The typed fields instead
   * rely on the layout declaring a matching class, because the generic lookup's result is cast
   * when it is assigned in bind.
   */
  @NonNull
  public final View fullStatsDivider;

  @NonNull
  public final AppCompatTextView home;

  @NonNull
  public final View homeDivider;

  @NonNull
  public final ImageView imgBsn;

  @NonNull
  public final AppCompatTextView league;

  @NonNull
  public final AppCompatTextView leagueLabel;

  @NonNull
  public final AppCompatTextView leaguePercentage;

  @NonNull
  public final AppCompatTextView liveScoring;

  /**
   * Container fields carry their exact layout classes (ConstraintLayout, CardView,
   * NestedScrollView, SwipeRefreshLayout). If the element at that ID changes class in the layout,
   * the type here has to change too, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout liveScoringContainer;

  @NonNull
  public final AppCompatTextView liveScoringDescription;

  @NonNull
  public final ImageView liveScoringIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView neutral;

  @NonNull
  public final AppCompatTextView overall;

  @NonNull
  public final AppCompatTextView overallLabel;

  @NonNull
  public final AppCompatTextView overallPercentage;

  @NonNull
  public final ConstraintLayout playOffContainer;

  @NonNull
  public final ImageView playoffIcon;

  @NonNull
  public final AppCompatTextView playoffs1;

  @NonNull
  public final AppCompatTextView playoffs2;

  @NonNull
  public final AppCompatTextView playoffs3;

  /**
   * Typed as the app's own DotProgressBar rather than a framework class, so the layout has to
   * declare that custom view at this ID.
   */
  @NonNull
  public final DotProgressBar progressBar;

  /**
   * Both recycler fields hold bare RecyclerView instances; this class sets neither adapters nor
   * layout managers on them.
   */
  @NonNull
  public final RecyclerView recyclerViewGameInfo;

  @NonNull
  public final RecyclerView recyclerViewStats;

  /**
   * schoolColor1 to 3 and schoolPill1 to 3 are numbered series looked up one ID at a time. bind
   * needs all six, so a layout that drops one member of a series fails as a missing view.
   */
  @NonNull
  public final ImageView schoolColor1;

  @NonNull
  public final ImageView schoolColor2;

  @NonNull
  public final ImageView schoolColor3;

  @NonNull
  public final CardView schoolInfoContainer;

  /**
   * The only text field typed as plain TextView rather than AppCompatTextView. The cast in bind
   * accepts either class here, so this is the loosest of the text lookups.
   */
  @NonNull
  public final TextView schoolLocation;

  @NonNull
  public final AppCompatTextView schoolName;

  @NonNull
  public final ImageView schoolPill1;

  @NonNull
  public final ImageView schoolPill2;

  @NonNull
  public final ImageView schoolPill3;

  @NonNull
  public final AppCompatTextView seasonYear;

  @NonNull
  public final View standingDivider;

  @NonNull
  public final View standingPercentageDivider;

  @NonNull
  public final View standingVerticalDivider;

  @NonNull
  public final AppCompatTextView standingYear;

  @NonNull
  public final ConstraintLayout standingsContainer;

  @NonNull
  public final CardView statsContainer;

  @NonNull
  public final AppCompatTextView streak;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final AppCompatTextView topPerformers;

  @NonNull
  public final View topPerformersDivider;

  /**
   * Only bind calls this, after every lookup has returned non-null. The arguments have to follow
   * the order of the call in bind exactly, because many parameters share a type and a swapped pair
   * would still compile.
   */
  private FragmentTeamHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView away, @NonNull AppCompatTextView fullStatLeaders,
      @NonNull View fullStatsDivider, @NonNull AppCompatTextView home, @NonNull View homeDivider,
      @NonNull ImageView imgBsn, @NonNull AppCompatTextView league,
      @NonNull AppCompatTextView leagueLabel, @NonNull AppCompatTextView leaguePercentage,
      @NonNull AppCompatTextView liveScoring, @NonNull ConstraintLayout liveScoringContainer,
      @NonNull AppCompatTextView liveScoringDescription, @NonNull ImageView liveScoringIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView neutral,
      @NonNull AppCompatTextView overall, @NonNull AppCompatTextView overallLabel,
      @NonNull AppCompatTextView overallPercentage, @NonNull ConstraintLayout playOffContainer,
      @NonNull ImageView playoffIcon, @NonNull AppCompatTextView playoffs1,
      @NonNull AppCompatTextView playoffs2, @NonNull AppCompatTextView playoffs3,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerViewGameInfo,
      @NonNull RecyclerView recyclerViewStats, @NonNull ImageView schoolColor1,
      @NonNull ImageView schoolColor2, @NonNull ImageView schoolColor3,
      @NonNull CardView schoolInfoContainer, @NonNull TextView schoolLocation,
      @NonNull AppCompatTextView schoolName, @NonNull ImageView schoolPill1,
      @NonNull ImageView schoolPill2, @NonNull ImageView schoolPill3,
      @NonNull AppCompatTextView seasonYear, @NonNull View standingDivider,
      @NonNull View standingPercentageDivider, @NonNull View standingVerticalDivider,
      @NonNull AppCompatTextView standingYear, @NonNull ConstraintLayout standingsContainer,
      @NonNull CardView statsContainer, @NonNull AppCompatTextView streak,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull AppCompatTextView topPerformers,
      @NonNull View topPerformersDivider) {
    this.rootView = rootView;
    this.away = away;
    this.fullStatLeaders = fullStatLeaders;
    this.fullStatsDivider = fullStatsDivider;
    this.home = home;
    this.homeDivider = homeDivider;
    this.imgBsn = imgBsn;
    this.league = league;
    this.leagueLabel = leagueLabel;
    this.leaguePercentage = leaguePercentage;
    this.liveScoring = liveScoring;
    this.liveScoringContainer = liveScoringContainer;
    this.liveScoringDescription = liveScoringDescription;
    this.liveScoringIcon = liveScoringIcon;
    this.nestedScrollView = nestedScrollView;
    this.neutral = neutral;
    this.overall = overall;
    this.overallLabel = overallLabel;
    this.overallPercentage = overallPercentage;
    this.playOffContainer = playOffContainer;
    this.playoffIcon = playoffIcon;
    this.playoffs1 = playoffs1;
    this.playoffs2 = playoffs2;
    this.playoffs3 = playoffs3;
    this.progressBar = progressBar;
    this.recyclerViewGameInfo = recyclerViewGameInfo;
    this.recyclerViewStats = recyclerViewStats;
    this.schoolColor1 = schoolColor1;
    this.schoolColor2 = schoolColor2;
    this.schoolColor3 = schoolColor3;
    this.schoolInfoContainer = schoolInfoContainer;
    this.schoolLocation = schoolLocation;
    this.schoolName = schoolName;
    this.schoolPill1 = schoolPill1;
    this.schoolPill2 = schoolPill2;
    this.schoolPill3 = schoolPill3;
    this.seasonYear = seasonYear;
    this.standingDivider = standingDivider;
    this.standingPercentageDivider = standingPercentageDivider;
    this.standingVerticalDivider = standingVerticalDivider;
    this.standingYear = standingYear;
    this.standingsContainer = standingsContainer;
    this.statsContainer = statsContainer;
    this.streak = streak;
    this.swiperefresh = swiperefresh;
    this.topPerformers = topPerformers;
    this.topPerformersDivider = topPerformersDivider;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentTeamHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so a given parent is used only to
    // generate layout params. The root is then added by hand when requested, which requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * contains each required ID.
   */
  @NonNull
  public static FragmentTeamHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, while success returns
    // from inside the block. Falling past the closing brace therefore always means a view was
    // missing. The compiler accepts reading id after the block because every break follows an
    // assignment to it.
    missingId: {
      // Lookups run in the same order as the fields. When several views are absent, the exception
      // names the first in this sequence; for example, with both streak and away missing, away is
      // reported.
      AppCompatTextView away = ViewBindings.findChildViewById(rootView, id = R.id.away);
      if (away == null) {
        break missingId;
      }

      AppCompatTextView fullStatLeaders = ViewBindings.findChildViewById(rootView, id = R.id.full_stat_leaders);
      if (fullStatLeaders == null) {
        break missingId;
      }

      View fullStatsDivider = ViewBindings.findChildViewById(rootView, id = R.id.full_stats_divider);
      if (fullStatsDivider == null) {
        break missingId;
      }

      AppCompatTextView home = ViewBindings.findChildViewById(rootView, id = R.id.home);
      if (home == null) {
        break missingId;
      }

      View homeDivider = ViewBindings.findChildViewById(rootView, id = R.id.home_divider);
      if (homeDivider == null) {
        break missingId;
      }

      ImageView imgBsn = ViewBindings.findChildViewById(rootView, id = R.id.img_bsn);
      if (imgBsn == null) {
        break missingId;
      }

      AppCompatTextView league = ViewBindings.findChildViewById(rootView, id = R.id.league);
      if (league == null) {
        break missingId;
      }

      AppCompatTextView leagueLabel = ViewBindings.findChildViewById(rootView, id = R.id.league_label);
      if (leagueLabel == null) {
        break missingId;
      }

      AppCompatTextView leaguePercentage = ViewBindings.findChildViewById(rootView, id = R.id.league_percentage);
      if (leaguePercentage == null) {
        break missingId;
      }

      AppCompatTextView liveScoring = ViewBindings.findChildViewById(rootView, id = R.id.live_scoring);
      if (liveScoring == null) {
        break missingId;
      }

      // findChildViewById searches the child subtrees of rootView. Views nested inside this
      // container are therefore found directly, without first resolving the container.
      ConstraintLayout liveScoringContainer = ViewBindings.findChildViewById(rootView, id = R.id.live_scoring_container);
      if (liveScoringContainer == null) {
        break missingId;
      }

      AppCompatTextView liveScoringDescription = ViewBindings.findChildViewById(rootView, id = R.id.live_scoring_description);
      if (liveScoringDescription == null) {
        break missingId;
      }

      ImageView liveScoringIcon = ViewBindings.findChildViewById(rootView, id = R.id.live_scoring_icon);
      if (liveScoringIcon == null) {
        break missingId;
      }

      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id = R.id.nested_scroll_view);
      if (nestedScrollView == null) {
        break missingId;
      }

      AppCompatTextView neutral = ViewBindings.findChildViewById(rootView, id = R.id.neutral);
      if (neutral == null) {
        break missingId;
      }

      AppCompatTextView overall = ViewBindings.findChildViewById(rootView, id = R.id.overall);
      if (overall == null) {
        break missingId;
      }

      AppCompatTextView overallLabel = ViewBindings.findChildViewById(rootView, id = R.id.overall_label);
      if (overallLabel == null) {
        break missingId;
      }

      AppCompatTextView overallPercentage = ViewBindings.findChildViewById(rootView, id = R.id.overall_percentage);
      if (overallPercentage == null) {
        break missingId;
      }

      ConstraintLayout playOffContainer = ViewBindings.findChildViewById(rootView, id = R.id.play_off_container);
      if (playOffContainer == null) {
        break missingId;
      }

      ImageView playoffIcon = ViewBindings.findChildViewById(rootView, id = R.id.playoff_icon);
      if (playoffIcon == null) {
        break missingId;
      }

      AppCompatTextView playoffs1 = ViewBindings.findChildViewById(rootView, id = R.id.playoffs_1);
      if (playoffs1 == null) {
        break missingId;
      }

      AppCompatTextView playoffs2 = ViewBindings.findChildViewById(rootView, id = R.id.playoffs_2);
      if (playoffs2 == null) {
        break missingId;
      }

      AppCompatTextView playoffs3 = ViewBindings.findChildViewById(rootView, id = R.id.playoffs_3);
      if (playoffs3 == null) {
        break missingId;
      }

      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      RecyclerView recyclerViewGameInfo = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view_game_info);
      if (recyclerViewGameInfo == null) {
        break missingId;
      }

      RecyclerView recyclerViewStats = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view_stats);
      if (recyclerViewStats == null) {
        break missingId;
      }

      ImageView schoolColor1 = ViewBindings.findChildViewById(rootView, id = R.id.school_color1);
      if (schoolColor1 == null) {
        break missingId;
      }

      ImageView schoolColor2 = ViewBindings.findChildViewById(rootView, id = R.id.school_color2);
      if (schoolColor2 == null) {
        break missingId;
      }

      ImageView schoolColor3 = ViewBindings.findChildViewById(rootView, id = R.id.school_color3);
      if (schoolColor3 == null) {
        break missingId;
      }

      CardView schoolInfoContainer = ViewBindings.findChildViewById(rootView, id = R.id.school_info_container);
      if (schoolInfoContainer == null) {
        break missingId;
      }

      TextView schoolLocation = ViewBindings.findChildViewById(rootView, id = R.id.school_location);
      if (schoolLocation == null) {
        break missingId;
      }

      AppCompatTextView schoolName = ViewBindings.findChildViewById(rootView, id = R.id.school_name);
      if (schoolName == null) {
        break missingId;
      }

      ImageView schoolPill1 = ViewBindings.findChildViewById(rootView, id = R.id.school_pill1);
      if (schoolPill1 == null) {
        break missingId;
      }

      ImageView schoolPill2 = ViewBindings.findChildViewById(rootView, id = R.id.school_pill2);
      if (schoolPill2 == null) {
        break missingId;
      }

      ImageView schoolPill3 = ViewBindings.findChildViewById(rootView, id = R.id.school_pill3);
      if (schoolPill3 == null) {
        break missingId;
      }

      AppCompatTextView seasonYear = ViewBindings.findChildViewById(rootView, id = R.id.season_year);
      if (seasonYear == null) {
        break missingId;
      }

      View standingDivider = ViewBindings.findChildViewById(rootView, id = R.id.standing_divider);
      if (standingDivider == null) {
        break missingId;
      }

      View standingPercentageDivider = ViewBindings.findChildViewById(rootView, id = R.id.standing_percentage_divider);
      if (standingPercentageDivider == null) {
        break missingId;
      }

      View standingVerticalDivider = ViewBindings.findChildViewById(rootView, id = R.id.standing_vertical_divider);
      if (standingVerticalDivider == null) {
        break missingId;
      }

      AppCompatTextView standingYear = ViewBindings.findChildViewById(rootView, id = R.id.standing_year);
      if (standingYear == null) {
        break missingId;
      }

      ConstraintLayout standingsContainer = ViewBindings.findChildViewById(rootView, id = R.id.standings_container);
      if (standingsContainer == null) {
        break missingId;
      }

      CardView statsContainer = ViewBindings.findChildViewById(rootView, id = R.id.stats_container);
      if (statsContainer == null) {
        break missingId;
      }

      AppCompatTextView streak = ViewBindings.findChildViewById(rootView, id = R.id.streak);
      if (streak == null) {
        break missingId;
      }

      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id = R.id.swiperefresh);
      if (swiperefresh == null) {
        break missingId;
      }

      AppCompatTextView topPerformers = ViewBindings.findChildViewById(rootView, id = R.id.top_performers);
      if (topPerformers == null) {
        break missingId;
      }

      View topPerformersDivider = ViewBindings.findChildViewById(rootView, id = R.id.top_performers_divider);
      if (topPerformersDivider == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a ConstraintLayout
      // passes every ID check and then throws ClassCastException here instead of the missing-view
      // error.
      return new FragmentTeamHomeBinding((ConstraintLayout) rootView, away, fullStatLeaders,
          fullStatsDivider, home, homeDivider, imgBsn, league, leagueLabel, leaguePercentage,
          liveScoring, liveScoringContainer, liveScoringDescription, liveScoringIcon,
          nestedScrollView, neutral, overall, overallLabel, overallPercentage, playOffContainer,
          playoffIcon, playoffs1, playoffs2, playoffs3, progressBar, recyclerViewGameInfo,
          recyclerViewStats, schoolColor1, schoolColor2, schoolColor3, schoolInfoContainer,
          schoolLocation, schoolName, schoolPill1, schoolPill2, schoolPill3, seasonYear,
          standingDivider, standingPercentageDivider, standingVerticalDivider, standingYear,
          standingsContainer, statsContainer, streak, swiperefresh, topPerformers,
          topPerformersDivider);
    }
    // Converts the int ID into its full resource name for the message; for example, a missing
    // streak view yields a name of the form com.obdevex.mpscoreboard:id/streak. Throwing here
    // instead of returning null keeps the @NonNull contract on bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
