/*
 * Turns the fragment_recap layout into a set of typed view references, so callers get each
 * required child as a final field instead of searching by id. Instances are built through inflate
 * or bind. Both inflate variants end in bind, which looks up every required id under the root in a
 * fixed order and only then calls the private constructor with the root and all the found views.
 * Every field is assigned once in the constructor and refers to a view in the inflated hierarchy.
 * A missing id stops binding with a NullPointerException that names the first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Holds one reference per required view of the layout, plus the root. An instance exists only when
 * bind found every one of them, so no field is null after construction.
 */
public final class FragmentRecapBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot. It is the same view
   * that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Section containers, each found anywhere under the root. Changing the visibility of one affects
   * its whole subtree, whatever its children's own settings.
   */
  @NonNull
  public final ConstraintLayout boxScoreContainer;

  @NonNull
  public final ConstraintLayout gameHighlightContainer;

  @NonNull
  public final ConstraintLayout gameStoryContainer;

  /**
   * The game story block is a date, a title, a text and a read-more label, and the label has its
   * own background view. All of these are required ids.
   */
  @NonNull
  public final AppCompatTextView gameStoryDate;

  @NonNull
  public final TextView gameStoryReadMore;

  @NonNull
  public final View gameStoryReadMoreBackground;

  @NonNull
  public final AppCompatTextView gameStoryText;

  @NonNull
  public final AppCompatTextView gameStoryTitle;

  /**
   * The game summary block has the same kinds of views as the game story block: a container, a
   * read-more label with a background view, a text and a title.
   */
  @NonNull
  public final ConstraintLayout gameSummaryContainer;

  @NonNull
  public final TextView gameSummaryReadMore;

  @NonNull
  public final View gameSummaryReadMoreBackground;

  @NonNull
  public final AppCompatTextView gameSummaryText;

  @NonNull
  public final AppCompatTextView gameSummaryTitle;

  /**
   * Bound as a LinearLayout. If the layout declares this id on another container type, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout linearLayoutScoringAveragesScoreHeaderContainer;

  /**
   * The photos section has a heading, a container, an icon, a ViewPager2 and a
   * SpringDotsIndicator. The pager and the indicator are separate fields, so the caller must
   * connect them; nothing here links them.
   */
  @NonNull
  public final AppCompatTextView photos;

  @NonNull
  public final ConstraintLayout photosContainer;

  @NonNull
  public final SpringDotsIndicator photosDotsIndicator;

  @NonNull
  public final ImageView photosIcon;

  @NonNull
  public final ViewPager2 photosViewPager;

  @NonNull
  public final ConstraintLayout playerOfTheGameContainer;

  @NonNull
  public final AppCompatTextView playersOfTheGame;

  /**
   * progressBar is typed as an ImageView, not a ProgressBar, and sits in a FrameLayout container.
   * Code that drives it can only use ImageView and View methods.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  /**
   * Five RecyclerView lists. Nothing in this class gives them adapters, so none shows items until
   * the caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerPlayersOfTheGame;

  @NonNull
  public final RecyclerView recyclerViewBoxScore;

  @NonNull
  public final RecyclerView recyclerViewTeamSummary;

  @NonNull
  public final RecyclerView recyclerViewTopPerformers;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  /**
   * Shimmer placeholder container. Starting and stopping its animation is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * The refresh listener and the refreshing state are not set here. The caller configures both on
   * this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Team 1 views come in two parallel sets, one suffixed ScoringAverages and one TeamSummary, each
   * with a CardView container, an image and a text. The team 2 fields below repeat the same
   * pattern.
   */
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
   * Only the scoring averages side has a team name field. It has no TeamSummary counterpart.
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

  /**
   * A plain View with no team prefix. It is typed only as View, so any View subclass with this id
   * binds.
   */
  @NonNull
  public final View teamMascotScoringAveragesDivider;

  /**
   * Each heading is an AppCompatTextView bound next to its ConstraintLayout container. Both are
   * required, so removing either from the layout breaks bind.
   */
  @NonNull
  public final AppCompatTextView teamSummary;

  @NonNull
  public final ConstraintLayout teamSummaryContainer;

  @NonNull
  public final AppCompatTextView topPerformers;

  @NonNull
  public final ConstraintLayout topPerformersContainer;

  @NonNull
  public final AppCompatTextView yourNationalRanking;

  /**
   * The constructor is private, so instances come only from bind, which passes non-null views. The
   * parameter order must match the argument order in bind's return statement: many neighbouring
   * parameters share a type, so a swap would still compile and bind the wrong view.
   */
  private FragmentRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxScoreContainer,
      @NonNull ConstraintLayout gameHighlightContainer,
      @NonNull ConstraintLayout gameStoryContainer, @NonNull AppCompatTextView gameStoryDate,
      @NonNull TextView gameStoryReadMore, @NonNull View gameStoryReadMoreBackground,
      @NonNull AppCompatTextView gameStoryText, @NonNull AppCompatTextView gameStoryTitle,
      @NonNull ConstraintLayout gameSummaryContainer, @NonNull TextView gameSummaryReadMore,
      @NonNull View gameSummaryReadMoreBackground, @NonNull AppCompatTextView gameSummaryText,
      @NonNull AppCompatTextView gameSummaryTitle,
      @NonNull LinearLayout linearLayoutScoringAveragesScoreHeaderContainer,
      @NonNull AppCompatTextView photos, @NonNull ConstraintLayout photosContainer,
      @NonNull SpringDotsIndicator photosDotsIndicator, @NonNull ImageView photosIcon,
      @NonNull ViewPager2 photosViewPager, @NonNull ConstraintLayout playerOfTheGameContainer,
      @NonNull AppCompatTextView playersOfTheGame, @NonNull ImageView progressBar,
      @NonNull FrameLayout progressBarContainer, @NonNull RecyclerView recyclerPlayersOfTheGame,
      @NonNull RecyclerView recyclerViewBoxScore, @NonNull RecyclerView recyclerViewTeamSummary,
      @NonNull RecyclerView recyclerViewTopPerformers, @NonNull RecyclerView recyclerViewVideos,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwipeRefreshLayout swipeRefresh,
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
      @NonNull ConstraintLayout teamSummaryContainer, @NonNull AppCompatTextView topPerformers,
      @NonNull ConstraintLayout topPerformersContainer,
      @NonNull AppCompatTextView yourNationalRanking) {
    // Assignments only. No listener, text or visibility is changed, so creating the binding has no
    // visible effect on the hierarchy.
    this.rootView = rootView;
    this.boxScoreContainer = boxScoreContainer;
    this.gameHighlightContainer = gameHighlightContainer;
    this.gameStoryContainer = gameStoryContainer;
    this.gameStoryDate = gameStoryDate;
    this.gameStoryReadMore = gameStoryReadMore;
    this.gameStoryReadMoreBackground = gameStoryReadMoreBackground;
    this.gameStoryText = gameStoryText;
    this.gameStoryTitle = gameStoryTitle;
    this.gameSummaryContainer = gameSummaryContainer;
    this.gameSummaryReadMore = gameSummaryReadMore;
    this.gameSummaryReadMoreBackground = gameSummaryReadMoreBackground;
    this.gameSummaryText = gameSummaryText;
    this.gameSummaryTitle = gameSummaryTitle;
    this.linearLayoutScoringAveragesScoreHeaderContainer = linearLayoutScoringAveragesScoreHeaderContainer;
    this.photos = photos;
    this.photosContainer = photosContainer;
    this.photosDotsIndicator = photosDotsIndicator;
    this.photosIcon = photosIcon;
    this.photosViewPager = photosViewPager;
    this.playerOfTheGameContainer = playerOfTheGameContainer;
    this.playersOfTheGame = playersOfTheGame;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.recyclerPlayersOfTheGame = recyclerPlayersOfTheGame;
    this.recyclerViewBoxScore = recyclerViewBoxScore;
    this.recyclerViewTeamSummary = recyclerViewTeamSummary;
    this.recyclerViewTopPerformers = recyclerViewTopPerformers;
    this.recyclerViewVideos = recyclerViewVideos;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefresh = swipeRefresh;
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
    this.topPerformers = topPerformers;
    this.topPerformersContainer = topPerformersContainer;
    this.yourNationalRanking = yourNationalRanking;
  }

  /**
   * Satisfies ViewBinding. The returned view is the stored root, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here. With true, LayoutInflater would return the parent instead of the layout
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_recap, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is attached after inflation and before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // A binding failure surfaces here. When attachToParent was true, the root has already been
    // added to parent by this point, even though bind then throws.
    return bind(root);
  }

  /**
   * Binds an existing hierarchy. rootView must be a ConstraintLayout with every required id among
   * its descendants. ViewBindings.findChildViewById searches the children of rootView, not
   * rootView's own id.
   */
  @NonNull
  public static FragmentRecapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks to the code after it and skips the return. Reaching
    // the end of the block therefore always means an error, and id then holds the failed view's
    // id.
    missingId: {
      // Lookups run in a fixed order, and only the first absent view is reported. For example, if
      // box_score_container exists but game_highlight_container does not, the second break leaves
      // id as R.id.game_highlight_container, and the later ids are never tried.
      id = R.id.box_score_container;
      // findChildViewById is generic, so this assignment carries a cast. A view with this id but
      // an unrelated type throws ClassCastException here instead of reaching the null check.
      ConstraintLayout boxScoreContainer = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. That also covers a rootView that is not a ViewGroup,
      // since it then has no children to search.
      if (boxScoreContainer == null) {
        break missingId;
      }

      id = R.id.game_highlight_container;
      ConstraintLayout gameHighlightContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameHighlightContainer == null) {
        break missingId;
      }

      id = R.id.game_story_container;
      ConstraintLayout gameStoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryContainer == null) {
        break missingId;
      }

      id = R.id.game_story_date;
      AppCompatTextView gameStoryDate = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryDate == null) {
        break missingId;
      }

      id = R.id.game_story_read_more;
      TextView gameStoryReadMore = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryReadMore == null) {
        break missingId;
      }

      id = R.id.game_story_read_more_background;
      View gameStoryReadMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryReadMoreBackground == null) {
        break missingId;
      }

      id = R.id.game_story_text;
      AppCompatTextView gameStoryText = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryText == null) {
        break missingId;
      }

      id = R.id.game_story_title;
      AppCompatTextView gameStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameStoryTitle == null) {
        break missingId;
      }

      id = R.id.game_summary_container;
      ConstraintLayout gameSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameSummaryContainer == null) {
        break missingId;
      }

      id = R.id.game_summary_read_more;
      TextView gameSummaryReadMore = ViewBindings.findChildViewById(rootView, id);
      if (gameSummaryReadMore == null) {
        break missingId;
      }

      id = R.id.game_summary_read_more_background;
      View gameSummaryReadMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameSummaryReadMoreBackground == null) {
        break missingId;
      }

      id = R.id.game_summary_text;
      AppCompatTextView gameSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (gameSummaryText == null) {
        break missingId;
      }

      id = R.id.game_summary_title;
      AppCompatTextView gameSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSummaryTitle == null) {
        break missingId;
      }

      // The id must match the layout name exactly. Renaming it in the layout also requires
      // renaming it here and in R, or bind stops at this check.
      id = R.id.linear_layout_scoring_averages_score_header_container;
      LinearLayout linearLayoutScoringAveragesScoreHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScoringAveragesScoreHeaderContainer == null) {
        break missingId;
      }

      id = R.id.photos;
      AppCompatTextView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.photos_container;
      ConstraintLayout photosContainer = ViewBindings.findChildViewById(rootView, id);
      if (photosContainer == null) {
        break missingId;
      }

      id = R.id.photos_dots_indicator;
      SpringDotsIndicator photosDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (photosDotsIndicator == null) {
        break missingId;
      }

      id = R.id.photos_icon;
      ImageView photosIcon = ViewBindings.findChildViewById(rootView, id);
      if (photosIcon == null) {
        break missingId;
      }

      id = R.id.photos_view_pager;
      ViewPager2 photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      id = R.id.player_of_the_game_container;
      ConstraintLayout playerOfTheGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerOfTheGameContainer == null) {
        break missingId;
      }

      id = R.id.players_of_the_game;
      AppCompatTextView playersOfTheGame = ViewBindings.findChildViewById(rootView, id);
      if (playersOfTheGame == null) {
        break missingId;
      }

      // The progress_bar id is bound as an ImageView, so the layout must declare an ImageView or a
      // subclass under this id.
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

      id = R.id.recycler_players_of_the_game;
      RecyclerView recyclerPlayersOfTheGame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlayersOfTheGame == null) {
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

      id = R.id.recycler_view_top_performers;
      RecyclerView recyclerViewTopPerformers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopPerformers == null) {
        break missingId;
      }

      id = R.id.recycler_view_videos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The lookup order matches the field declarations. When several ids are missing, the one
      // reported is simply the earliest in this sequence.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      // The two team name ids are spelled team1_ and team2_, unlike the team_1_ and team_2_ mascot
      // ids. The layout must use each spelling exactly as written here.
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

      id = R.id.top_performers;
      AppCompatTextView topPerformers = ViewBindings.findChildViewById(rootView, id);
      if (topPerformers == null) {
        break missingId;
      }

      id = R.id.top_performers_container;
      ConstraintLayout topPerformersContainer = ViewBindings.findChildViewById(rootView, id);
      if (topPerformersContainer == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means every local view above is non-null.
      id = R.id.your_national_ranking;
      AppCompatTextView yourNationalRanking = ViewBindings.findChildViewById(rootView, id);
      if (yourNationalRanking == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root of another type passes every
      // lookup and then throws ClassCastException here. The argument order mirrors the
      // constructor's parameter list.
      return new FragmentRecapBinding((ConstraintLayout) rootView, boxScoreContainer,
          gameHighlightContainer, gameStoryContainer, gameStoryDate, gameStoryReadMore,
          gameStoryReadMoreBackground, gameStoryText, gameStoryTitle, gameSummaryContainer,
          gameSummaryReadMore, gameSummaryReadMoreBackground, gameSummaryText, gameSummaryTitle,
          linearLayoutScoringAveragesScoreHeaderContainer, photos, photosContainer,
          photosDotsIndicator, photosIcon, photosViewPager, playerOfTheGameContainer,
          playersOfTheGame, progressBar, progressBarContainer, recyclerPlayersOfTheGame,
          recyclerViewBoxScore, recyclerViewTeamSummary, recyclerViewTopPerformers,
          recyclerViewVideos, shimmerViewContainer, swipeRefresh, team1MascotContainerScoringAverages,
          team1MascotContainerTeamSummary, team1MascotImageScoringAverages,
          team1MascotImageTeamSummary, team1MascotTextScoringAverages,
          team1MascotTextTeamSummary, team1NameScoringAverages,
          team2MascotContainerScoringAverages, team2MascotContainerTeamSummary,
          team2MascotImageScoringAverages, team2MascotImageTeamSummary,
          team2MascotTextScoringAverages, team2MascotTextTeamSummary, team2NameScoringAverages,
          teamMascotScoringAveragesDivider, teamSummary, teamSummaryContainer, topPerformers,
          topPerformersContainer, yourNationalRanking);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view as the resources know it and not by a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // methods. Callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
