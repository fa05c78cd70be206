/*
 * Holds typed references to 56 views of the layout R.layout.item_native_contest_header_livegame,
 * so callers can reach them without doing their own lookups. An instance comes either from
 * inflate, which inflates that layout into a parent and then calls bind on the parent, or from
 * calling bind on a view that already contains those views. bind looks up each id in a fixed order
 * and builds the object only when every lookup succeeds; the first id not found ends the search
 * with a NullPointerException that names it. Once built, the fields never change, and getRoot
 * returns the view that bind was given.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obdevex.mpscoreboard.R;

/**
 * Implements ViewBinding, whose one method here is getRoot; the view fields are public and final,
 * so calling code reads them directly and can change what the views show, but not which views are
 * bound.
 */
public final class ItemNativeContestHeaderLivegameBinding implements ViewBinding {
  /**
   * The view passed to bind; when inflate created the binding this is the caller's parent
   * ViewGroup, not a view from the layout, so code that detaches or reuses getRoot() acts on that
   * parent.
   */
  @NonNull
  private final View rootView;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so a layout that puts the
   * platform class under this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final Toolbar animToolbar;

  /**
   * Guidelines are ConstraintLayout helpers that take no space on screen; holding them here lets
   * code move a constraint anchor at run time, for example through setGuidelinePercent or
   * setGuideBegin.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline endShadowGuide;

  @NonNull
  public final TextView gameInfo;

  @NonNull
  public final TextView live;

  /**
   * Typed as plain View, so any view class under this id is accepted; code that needs methods of a
   * subclass has to cast it itself.
   */
  @NonNull
  public final View liveAnimation;

  /**
   * First of three background ImageViews; the liveGameToolbarBg fields further down are a separate
   * set under their own ids, so changing the image in one set leaves the other as it was.
   */
  @NonNull
  public final ImageView liveGameBgTeam1Image;

  @NonNull
  public final ImageView liveGameBgTeam2Image;

  @NonNull
  public final ImageView liveGameBgTeamShadow;

  /**
   * CollapsingToolbarLayout comes from the Material components library; this class only keeps the
   * reference and sets no scroll or collapse behaviour on it.
   */
  @NonNull
  public final CollapsingToolbarLayout liveGameCollapsingToolbar;

  /**
   * One of three ConstraintLayout fields, with liveGameSportsContainer and
   * liveGameToolbarAthletedetails; as far as this class is concerned they differ only by id.
   */
  @NonNull
  public final ConstraintLayout liveGameHeaderContainer;

  @NonNull
  public final TextView liveGameSport;

  /**
   * liveGameSportContainer (LinearLayout) and liveGameSportsContainer (ConstraintLayout) differ by
   * one letter, sport versus sports; since their types differ, mixing them up is caught at compile
   * time unless the caller only needs a View or ViewGroup.
   */
  @NonNull
  public final LinearLayout liveGameSportContainer;

  @NonNull
  public final ImageView liveGameSportIcon;

  @NonNull
  public final ConstraintLayout liveGameSportsContainer;

  /**
   * Team 1 has five views here: a CardView, an ImageView and a TextView named as mascot container,
   * image and text, then name and standings TextViews; bind checks only that each id exists under
   * the root, not how they are nested.
   */
  @NonNull
  public final CardView liveGameTeam1MascotContainer;

  @NonNull
  public final ImageView liveGameTeam1MascotImage;

  @NonNull
  public final TextView liveGameTeam1MascotText;

  @NonNull
  public final TextView liveGameTeam1Name;

  @NonNull
  public final TextView liveGameTeam1Standings;

  @NonNull
  public final CardView liveGameTeam2MascotContainer;

  @NonNull
  public final ImageView liveGameTeam2MascotImage;

  @NonNull
  public final TextView liveGameTeam2MascotText;

  @NonNull
  public final TextView liveGameTeam2Name;

  @NonNull
  public final TextView liveGameTeam2Standings;

  @NonNull
  public final ImageView liveGameTemperatureIcon;

  @NonNull
  public final TextView liveGameTime;

  /**
   * The field name keeps the lowercase spelling of the id live_game_toolbar_athletedetails, so
   * search for that exact spelling when tracing its use.
   */
  @NonNull
  public final ConstraintLayout liveGameToolbarAthletedetails;

  @NonNull
  public final ImageView liveGameToolbarBgTeam1Image;

  @NonNull
  public final ImageView liveGameToolbarBgTeam2Image;

  @NonNull
  public final ImageView liveGameToolbarBgTeamShadow;

  @NonNull
  public final TextView liveGameWeather;

  @NonNull
  public final LinearLayout liveGameWeatherContainer;

  /**
   * score1 and score2 are TextViews, so a numeric score must be turned into a String before
   * setText, because setText(int) reads an int as a string resource id.
   */
  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  /**
   * startGuide, endGuide and endShadowGuide belong to the set without a prefix; toolbarStartGuide,
   * toolbarEndGuide and toolbarEndShadowGuide are the matching Guidelines in the toolbar-prefixed
   * set.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline toolbarEndGuide;

  @NonNull
  public final Guideline toolbarEndShadowGuide;

  /**
   * Starts the toolbar-prefixed copies of gameInfo, liveAnimation, the mascot views, the scores,
   * updateScore and the win indicators; each copy has its own id, so updating one of the
   * unprefixed views does not update its copy.
   */
  @NonNull
  public final TextView toolbarGameInfo;

  /**
   * Like liveAnimation, typed as plain View, so it accepts any view class under its id.
   */
  @NonNull
  public final View toolbarLiveAnimation;

  @NonNull
  public final CardView toolbarLiveGameTeam1MascotContainer;

  @NonNull
  public final ImageView toolbarLiveGameTeam1MascotImage;

  @NonNull
  public final TextView toolbarLiveGameTeam1MascotText;

  @NonNull
  public final CardView toolbarLiveGameTeam2MascotContainer;

  @NonNull
  public final ImageView toolbarLiveGameTeam2MascotImage;

  @NonNull
  public final TextView toolbarLiveGameTeam2MascotText;

  @NonNull
  public final TextView toolbarScore1;

  @NonNull
  public final TextView toolbarScore2;

  @NonNull
  public final Guideline toolbarStartGuide;

  @NonNull
  public final TextView toolbarUpdateScore;

  @NonNull
  public final ImageView toolbarWin1Indicator;

  @NonNull
  public final ImageView toolbarWin2Indicator;

  @NonNull
  public final TextView updateScore;

  @NonNull
  public final TextView updateScoreUnderline;

  /**
   * win1Indicator and win2Indicator use the same 1 and 2 numbering as score1, score2 and the team
   * 1 and team 2 fields; nothing in this class ties them together by number, so callers must keep
   * the pairing themselves.
   */
  @NonNull
  public final ImageView win1Indicator;

  @NonNull
  public final ImageView win2Indicator;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given,
   * without checks, because bind reaches it only after every lookup returned a view.
   */
  private ItemNativeContestHeaderLivegameBinding(@NonNull View rootView,
      @NonNull Toolbar animToolbar, @NonNull Guideline endGuide, @NonNull Guideline endShadowGuide,
      @NonNull TextView gameInfo, @NonNull TextView live, @NonNull View liveAnimation,
      @NonNull ImageView liveGameBgTeam1Image, @NonNull ImageView liveGameBgTeam2Image,
      @NonNull ImageView liveGameBgTeamShadow, @NonNull CollapsingToolbarLayout liveGameCollapsingToolbar,
      @NonNull ConstraintLayout liveGameHeaderContainer, @NonNull TextView liveGameSport,
      @NonNull LinearLayout liveGameSportContainer, @NonNull ImageView liveGameSportIcon,
      @NonNull ConstraintLayout liveGameSportsContainer,
      @NonNull CardView liveGameTeam1MascotContainer, @NonNull ImageView liveGameTeam1MascotImage,
      @NonNull TextView liveGameTeam1MascotText, @NonNull TextView liveGameTeam1Name,
      @NonNull TextView liveGameTeam1Standings,
      @NonNull CardView liveGameTeam2MascotContainer, @NonNull ImageView liveGameTeam2MascotImage,
      @NonNull TextView liveGameTeam2MascotText, @NonNull TextView liveGameTeam2Name,
      @NonNull TextView liveGameTeam2Standings, @NonNull ImageView liveGameTemperatureIcon,
      @NonNull TextView liveGameTime, @NonNull ConstraintLayout liveGameToolbarAthletedetails,
      @NonNull ImageView liveGameToolbarBgTeam1Image,
      @NonNull ImageView liveGameToolbarBgTeam2Image,
      @NonNull ImageView liveGameToolbarBgTeamShadow, @NonNull TextView liveGameWeather,
      @NonNull LinearLayout liveGameWeatherContainer, @NonNull TextView score1,
      @NonNull TextView score2, @NonNull Guideline startGuide, @NonNull Guideline toolbarEndGuide,
      @NonNull Guideline toolbarEndShadowGuide, @NonNull TextView toolbarGameInfo,
      @NonNull View toolbarLiveAnimation,
      @NonNull CardView toolbarLiveGameTeam1MascotContainer,
      @NonNull ImageView toolbarLiveGameTeam1MascotImage,
      @NonNull TextView toolbarLiveGameTeam1MascotText,
      @NonNull CardView toolbarLiveGameTeam2MascotContainer,
      @NonNull ImageView toolbarLiveGameTeam2MascotImage,
      @NonNull TextView toolbarLiveGameTeam2MascotText, @NonNull TextView toolbarScore1,
      @NonNull TextView toolbarScore2, @NonNull Guideline toolbarStartGuide,
      @NonNull TextView toolbarUpdateScore, @NonNull ImageView toolbarWin1Indicator,
      @NonNull ImageView toolbarWin2Indicator, @NonNull TextView updateScore,
      @NonNull TextView updateScoreUnderline, @NonNull ImageView win1Indicator,
      @NonNull ImageView win2Indicator) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.endGuide = endGuide;
    this.endShadowGuide = endShadowGuide;
    this.gameInfo = gameInfo;
    this.live = live;
    this.liveAnimation = liveAnimation;
    this.liveGameBgTeam1Image = liveGameBgTeam1Image;
    this.liveGameBgTeam2Image = liveGameBgTeam2Image;
    this.liveGameBgTeamShadow = liveGameBgTeamShadow;
    this.liveGameCollapsingToolbar = liveGameCollapsingToolbar;
    this.liveGameHeaderContainer = liveGameHeaderContainer;
    this.liveGameSport = liveGameSport;
    this.liveGameSportContainer = liveGameSportContainer;
    this.liveGameSportIcon = liveGameSportIcon;
    this.liveGameSportsContainer = liveGameSportsContainer;
    this.liveGameTeam1MascotContainer = liveGameTeam1MascotContainer;
    this.liveGameTeam1MascotImage = liveGameTeam1MascotImage;
    this.liveGameTeam1MascotText = liveGameTeam1MascotText;
    this.liveGameTeam1Name = liveGameTeam1Name;
    this.liveGameTeam1Standings = liveGameTeam1Standings;
    this.liveGameTeam2MascotContainer = liveGameTeam2MascotContainer;
    this.liveGameTeam2MascotImage = liveGameTeam2MascotImage;
    this.liveGameTeam2MascotText = liveGameTeam2MascotText;
    this.liveGameTeam2Name = liveGameTeam2Name;
    this.liveGameTeam2Standings = liveGameTeam2Standings;
    this.liveGameTemperatureIcon = liveGameTemperatureIcon;
    this.liveGameTime = liveGameTime;
    this.liveGameToolbarAthletedetails = liveGameToolbarAthletedetails;
    this.liveGameToolbarBgTeam1Image = liveGameToolbarBgTeam1Image;
    this.liveGameToolbarBgTeam2Image = liveGameToolbarBgTeam2Image;
    this.liveGameToolbarBgTeamShadow = liveGameToolbarBgTeamShadow;
    this.liveGameWeather = liveGameWeather;
    this.liveGameWeatherContainer = liveGameWeatherContainer;
    this.score1 = score1;
    this.score2 = score2;
    this.startGuide = startGuide;
    this.toolbarEndGuide = toolbarEndGuide;
    this.toolbarEndShadowGuide = toolbarEndShadowGuide;
    this.toolbarGameInfo = toolbarGameInfo;
    this.toolbarLiveAnimation = toolbarLiveAnimation;
    this.toolbarLiveGameTeam1MascotContainer = toolbarLiveGameTeam1MascotContainer;
    this.toolbarLiveGameTeam1MascotImage = toolbarLiveGameTeam1MascotImage;
    this.toolbarLiveGameTeam1MascotText = toolbarLiveGameTeam1MascotText;
    this.toolbarLiveGameTeam2MascotContainer = toolbarLiveGameTeam2MascotContainer;
    this.toolbarLiveGameTeam2MascotImage = toolbarLiveGameTeam2MascotImage;
    this.toolbarLiveGameTeam2MascotText = toolbarLiveGameTeam2MascotText;
    this.toolbarScore1 = toolbarScore1;
    this.toolbarScore2 = toolbarScore2;
    this.toolbarStartGuide = toolbarStartGuide;
    this.toolbarUpdateScore = toolbarUpdateScore;
    this.toolbarWin1Indicator = toolbarWin1Indicator;
    this.toolbarWin2Indicator = toolbarWin2Indicator;
    this.updateScore = updateScore;
    this.updateScoreUnderline = updateScoreUnderline;
    this.win1Indicator = win1Indicator;
    this.win2Indicator = win2Indicator;
  }

  /**
   * Part of the ViewBinding contract; no lookup or inflation happens here, it only returns the
   * stored reference.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * LayoutInflater.inflate with two arguments and a non-null root attaches the new views to
   * parent, so running bind on parent finds them among its descendants. Calling this twice on the
   * same parent adds a second copy of the views, and each lookup then returns whichever match it
   * reaches first.
   */
  @NonNull
  public static ItemNativeContestHeaderLivegameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because with a null root inflate would not attach the views and
    // bind(null) would fail; @NonNull alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped: with a root given, inflate returns that root, which is the
    // parent already in hand.
    inflater.inflate(R.layout.item_native_contest_header_livegame, parent);
    // bind gets parent, so the returned binding's getRoot() is parent.
    return bind(parent);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches only the descendants of rootView, so a
   * view whose id is on rootView itself is not found. Each result goes to a typed local; if a view
   * exists under an id but has another class, the implicit cast throws ClassCastException instead
   * of reaching the missingId path.
   */
  @NonNull
  public static ItemNativeContestHeaderLivegameBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with break
    // missingId; the String local of the same name after the block is legal because Java keeps
    // labels in a namespace of their own.
    missingId: {
      // The order of lookups decides which id is reported: if both anim_toolbar and score1 are
      // missing, only anim_toolbar appears in the message.
      id = R.id.anim_toolbar;
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.end_shadow_guide;
      Guideline endShadowGuide = ViewBindings.findChildViewById(rootView, id);
      if (endShadowGuide == null) {
        break missingId;
      }

      id = R.id.game_info;
      TextView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_animation;
      View liveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimation == null) {
        break missingId;
      }

      id = R.id.live_game_bg_team_1_image;
      ImageView liveGameBgTeam1Image = ViewBindings.findChildViewById(rootView, id);
      if (liveGameBgTeam1Image == null) {
        break missingId;
      }

      id = R.id.live_game_bg_team_2_image;
      ImageView liveGameBgTeam2Image = ViewBindings.findChildViewById(rootView, id);
      if (liveGameBgTeam2Image == null) {
        break missingId;
      }

      id = R.id.live_game_bg_team_shadow;
      ImageView liveGameBgTeamShadow = ViewBindings.findChildViewById(rootView, id);
      if (liveGameBgTeamShadow == null) {
        break missingId;
      }

      // Every lookup repeats the same three steps, set id, find, break on null; the locals live
      // only inside the block, so the constructor call at its end is the only place they are used.
      id = R.id.live_game_collapsing_toolbar;
      CollapsingToolbarLayout liveGameCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveGameCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.live_game_header_container;
      ConstraintLayout liveGameHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGameHeaderContainer == null) {
        break missingId;
      }

      id = R.id.live_game_sport;
      TextView liveGameSport = ViewBindings.findChildViewById(rootView, id);
      if (liveGameSport == null) {
        break missingId;
      }

      id = R.id.live_game_sport_container;
      LinearLayout liveGameSportContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGameSportContainer == null) {
        break missingId;
      }

      id = R.id.live_game_sport_icon;
      ImageView liveGameSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveGameSportIcon == null) {
        break missingId;
      }

      id = R.id.live_game_sports_container;
      ConstraintLayout liveGameSportsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGameSportsContainer == null) {
        break missingId;
      }

      id = R.id.live_game_team_1_mascot_container;
      CardView liveGameTeam1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam1MascotContainer == null) {
        break missingId;
      }

      id = R.id.live_game_team_1_mascot_image;
      ImageView liveGameTeam1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam1MascotImage == null) {
        break missingId;
      }

      id = R.id.live_game_team_1_mascot_text;
      TextView liveGameTeam1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam1MascotText == null) {
        break missingId;
      }

      id = R.id.live_game_team_1_name;
      TextView liveGameTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam1Name == null) {
        break missingId;
      }

      id = R.id.live_game_team_1_standings;
      TextView liveGameTeam1Standings = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam1Standings == null) {
        break missingId;
      }

      id = R.id.live_game_team_2_mascot_container;
      CardView liveGameTeam2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam2MascotContainer == null) {
        break missingId;
      }

      id = R.id.live_game_team_2_mascot_image;
      ImageView liveGameTeam2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam2MascotImage == null) {
        break missingId;
      }

      id = R.id.live_game_team_2_mascot_text;
      TextView liveGameTeam2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam2MascotText == null) {
        break missingId;
      }

      id = R.id.live_game_team_2_name;
      TextView liveGameTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam2Name == null) {
        break missingId;
      }

      id = R.id.live_game_team_2_standings;
      TextView liveGameTeam2Standings = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTeam2Standings == null) {
        break missingId;
      }

      id = R.id.live_game_temperature_icon;
      ImageView liveGameTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.live_game_time;
      TextView liveGameTime = ViewBindings.findChildViewById(rootView, id);
      if (liveGameTime == null) {
        break missingId;
      }

      id = R.id.live_game_toolbar_athletedetails;
      ConstraintLayout liveGameToolbarAthletedetails = ViewBindings.findChildViewById(rootView, id);
      if (liveGameToolbarAthletedetails == null) {
        break missingId;
      }

      id = R.id.live_game_toolbar_bg_team_1_image;
      ImageView liveGameToolbarBgTeam1Image = ViewBindings.findChildViewById(rootView, id);
      if (liveGameToolbarBgTeam1Image == null) {
        break missingId;
      }

      id = R.id.live_game_toolbar_bg_team_2_image;
      ImageView liveGameToolbarBgTeam2Image = ViewBindings.findChildViewById(rootView, id);
      if (liveGameToolbarBgTeam2Image == null) {
        break missingId;
      }

      id = R.id.live_game_toolbar_bg_team_shadow;
      ImageView liveGameToolbarBgTeamShadow = ViewBindings.findChildViewById(rootView, id);
      if (liveGameToolbarBgTeamShadow == null) {
        break missingId;
      }

      id = R.id.live_game_weather;
      TextView liveGameWeather = ViewBindings.findChildViewById(rootView, id);
      if (liveGameWeather == null) {
        break missingId;
      }

      id = R.id.live_game_weather_container;
      LinearLayout liveGameWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveGameWeatherContainer == null) {
        break missingId;
      }

      // score1 is looked up before score2, so a layout lacking both reports score1, and one
      // lacking only score2 reports score2.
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

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.toolbar_end_guide;
      Guideline toolbarEndGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndGuide == null) {
        break missingId;
      }

      id = R.id.toolbar_end_shadow_guide;
      Guideline toolbarEndShadowGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEndShadowGuide == null) {
        break missingId;
      }

      id = R.id.toolbar_game_info;
      TextView toolbarGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_live_animation;
      View toolbarLiveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar_live_game_team_1_mascot_container;
      CardView toolbarLiveGameTeam1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveGameTeam1MascotContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_live_game_team_1_mascot_image;
      ImageView toolbarLiveGameTeam1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveGameTeam1MascotImage == null) {
        break missingId;
      }

      id = R.id.toolbar_live_game_team_1_mascot_text;
      TextView toolbarLiveGameTeam1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveGameTeam1MascotText == null) {
        break missingId;
      }

      id = R.id.toolbar_live_game_team_2_mascot_container;
      CardView toolbarLiveGameTeam2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveGameTeam2MascotContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_live_game_team_2_mascot_image;
      ImageView toolbarLiveGameTeam2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveGameTeam2MascotImage == null) {
        break missingId;
      }

      id = R.id.toolbar_live_game_team_2_mascot_text;
      TextView toolbarLiveGameTeam2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLiveGameTeam2MascotText == null) {
        break missingId;
      }

      id = R.id.toolbar_score1;
      TextView toolbarScore1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScore1 == null) {
        break missingId;
      }

      id = R.id.toolbar_score2;
      TextView toolbarScore2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScore2 == null) {
        break missingId;
      }

      id = R.id.toolbar_start_guide;
      Guideline toolbarStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStartGuide == null) {
        break missingId;
      }

      id = R.id.toolbar_update_score;
      TextView toolbarUpdateScore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdateScore == null) {
        break missingId;
      }

      id = R.id.toolbar_win1_indicator;
      ImageView toolbarWin1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWin1Indicator == null) {
        break missingId;
      }

      id = R.id.toolbar_win2_indicator;
      ImageView toolbarWin2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWin2Indicator == null) {
        break missingId;
      }

      id = R.id.update_score;
      TextView updateScore = ViewBindings.findChildViewById(rootView, id);
      if (updateScore == null) {
        break missingId;
      }

      id = R.id.update_score_underline;
      TextView updateScoreUnderline = ViewBindings.findChildViewById(rootView, id);
      if (updateScoreUnderline == null) {
        break missingId;
      }

      id = R.id.win1_indicator;
      ImageView win1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (win1Indicator == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 56 ids were found under rootView.
      id = R.id.win2_indicator;
      ImageView win2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (win2Indicator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the TextViews score1 and score2, so swapping two would compile and bind each
      // field to the other's view.
      return new ItemNativeContestHeaderLivegameBinding(rootView, animToolbar, endGuide,
          endShadowGuide, gameInfo, live, liveAnimation, liveGameBgTeam1Image, liveGameBgTeam2Image,
          liveGameBgTeamShadow, liveGameCollapsingToolbar, liveGameHeaderContainer, liveGameSport,
          liveGameSportContainer, liveGameSportIcon, liveGameSportsContainer,
          liveGameTeam1MascotContainer, liveGameTeam1MascotImage, liveGameTeam1MascotText,
          liveGameTeam1Name, liveGameTeam1Standings, liveGameTeam2MascotContainer,
          liveGameTeam2MascotImage, liveGameTeam2MascotText, liveGameTeam2Name,
          liveGameTeam2Standings, liveGameTemperatureIcon, liveGameTime,
          liveGameToolbarAthletedetails, liveGameToolbarBgTeam1Image, liveGameToolbarBgTeam2Image,
          liveGameToolbarBgTeamShadow, liveGameWeather, liveGameWeatherContainer, score1, score2,
          startGuide, toolbarEndGuide, toolbarEndShadowGuide, toolbarGameInfo, toolbarLiveAnimation,
          toolbarLiveGameTeam1MascotContainer, toolbarLiveGameTeam1MascotImage,
          toolbarLiveGameTeam1MascotText, toolbarLiveGameTeam2MascotContainer,
          toolbarLiveGameTeam2MascotImage, toolbarLiveGameTeam2MascotText, toolbarScore1,
          toolbarScore2, toolbarStartGuide, toolbarUpdateScore, toolbarWin1Indicator,
          toolbarWin2Indicator, updateScore, updateScoreUnderline, win1Indicator, win2Indicator);
    }
    // Turns the numeric id back into its full resource name for the message. For example, a
    // missing score1 gives "Missing required view with ID: com.obdevex.mpscoreboard:id/score1".
    // The id always comes from R, so the name lookup is expected to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when one of the lookups returned null; as a NullPointerException it is
    // unchecked, so neither bind nor inflate declares it and callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
