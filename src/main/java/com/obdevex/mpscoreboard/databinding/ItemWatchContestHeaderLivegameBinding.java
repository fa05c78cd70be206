/*
 * Binds the live game header layout to 33 typed child views: guidelines, team name, mascot,
 * standings and score labels, win indicators, and sport, weather and time widgets. inflate
 * requires a non-null parent, adds the layout's content straight into it and then binds that same
 * parent, so getRoot returns the caller's container rather than a new view. bind walks a fixed
 * list of IDs in order and stores each view it finds. It throws a NullPointerException naming the
 * first ID that has no match beneath the root. Instances hold only final references and do no
 * further work.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Every public field is non-null once an instance exists, because bind rejects any missing view
 * before it calls the constructor.
 */
public final class ItemWatchContestHeaderLivegameBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever view bind received, which after inflate is
     * the caller's parent.
     */
    private final View rootView;
    /**
     * Guidelines are invisible ConstraintLayout helpers, so these references serve positioning
     * rather than display.
     */
    public final Guideline endGuide;
    public final Guideline endShadowGuide;
    public final TextView gameInfo;
    public final TextView live;
    /**
     * Declared as plain View, so callers must cast it themselves if they need a more specific
     * widget type.
     */
    public final View liveAnimation;
    /**
     * Team 1 and team 2 fields come in matching sets. bind checks team 1's views before team 2's.
     */
    public final ImageView liveGameBgTeam1Image;
    public final ImageView liveGameBgTeam2Image;
    public final ImageView liveGameBgTeamShadow;
    public final ConstraintLayout liveGameCollapsingToolbar;
    public final ConstraintLayout liveGameHeaderContainer;
    public final TextView liveGameSport;
    public final LinearLayout liveGameSportContainer;
    public final ImageView liveGameSportIcon;
    public final ConstraintLayout liveGameSportsContainer;
    public final CardView liveGameTeam1MascotContainer;
    public final ImageView liveGameTeam1MascotImage;
    public final TextView liveGameTeam1MascotText;
    public final TextView liveGameTeam1Name;
    public final TextView liveGameTeam1Standings;
    public final CardView liveGameTeam2MascotContainer;
    public final ImageView liveGameTeam2MascotImage;
    public final TextView liveGameTeam2MascotText;
    public final TextView liveGameTeam2Name;
    public final TextView liveGameTeam2Standings;
    public final ImageView liveGameTemperatureIcon;
    public final TextView liveGameTime;
    public final TextView liveGameWeather;
    public final LinearLayout liveGameWeatherContainer;
    public final TextView score1;
    public final TextView score2;
    public final Guideline startGuide;
    public final ImageView win1Indicator;
    public final ImageView win2Indicator;

    /**
     * Private, so each instance comes from bind, which guarantees that every argument was found.
     * The parameters follow the field order.
     */
    private ItemWatchContestHeaderLivegameBinding(View rootView, Guideline endGuide,
                                                  Guideline endShadowGuide, TextView gameInfo, TextView live, View liveAnimation,
                                                  ImageView liveGameBgTeam1Image, ImageView liveGameBgTeam2Image,
                                                  ImageView liveGameBgTeamShadow, ConstraintLayout liveGameCollapsingToolbar,
                                                  ConstraintLayout liveGameHeaderContainer, TextView liveGameSport,
                                                  LinearLayout liveGameSportContainer, ImageView liveGameSportIcon,
                                                  ConstraintLayout liveGameSportsContainer, CardView liveGameTeam1MascotContainer,
                                                  ImageView liveGameTeam1MascotImage, TextView liveGameTeam1MascotText,
                                                  TextView liveGameTeam1Name, TextView liveGameTeam1Standings,
                                                  CardView liveGameTeam2MascotContainer, ImageView liveGameTeam2MascotImage,
                                                  TextView liveGameTeam2MascotText, TextView liveGameTeam2Name,
                                                  TextView liveGameTeam2Standings, ImageView liveGameTemperatureIcon,
                                                  TextView liveGameTime, TextView liveGameWeather,
                                                  LinearLayout liveGameWeatherContainer, TextView score1, TextView score2,
                                                  Guideline startGuide, ImageView win1Indicator, ImageView win2Indicator) {
        this.rootView = rootView;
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
        this.liveGameWeather = liveGameWeather;
        this.liveGameWeatherContainer = liveGameWeatherContainer;
        this.score1 = score1;
        this.score2 = score2;
        this.startGuide = startGuide;
        this.win1Indicator = win1Indicator;
        this.win2Indicator = win2Indicator;
    }

    /**
     * Returns the view passed to bind. After inflate, that view is the parent and not a view
     * created by this class.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Has no attachToParent flag: the layout is always added to parent, which is why a parent must
     * be supplied.
     */
    public static ItemWatchContestHeaderLivegameBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent) {
        // Without a parent, the inflated content would have no container for bind to search, so a
        // null parent is rejected with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the content to parent and returns parent. The return
        // value is ignored because bind searches parent directly.
        inflater.inflate(R.layout.item_watch_contest_header_livegame, parent);
        // parent may already hold other children. If one of them carries one of these IDs, the
        // search binds whichever match it reaches first.
        return bind(parent);
    }

    /**
     * Can also be called directly on a view that already contains the header's children. The
     * lookup searches beneath rootView, not rootView itself.
     */
    public static ItemWatchContestHeaderLivegameBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported after the block.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below, with id left at the failing lookup.
        missingId: {
            // Lookup order decides which ID is reported when several are missing. The end guide is
            // checked first, so it is reported ahead of any later gap.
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

            // The found view is cast to the declared type on assignment. An ID placed on an
            // incompatible widget therefore fails with a ClassCastException instead of reaching
            // the null check.
            id = R.id.live;
            TextView live = ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            // Typed as View, so any widget carrying this ID passes.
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

            // Containers are looked up like any other child, so a missing toolbar or header
            // container aborts binding even if every view inside it exists.
            id = R.id.live_game_collapsing_toolbar;
            ConstraintLayout liveGameCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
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

            // Team 1's five views are checked as a block, and team 2's five follow in the same
            // shape.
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

            // Weather and time views are all required here, so layouts without them cannot use
            // this binding.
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

            // Scores and win indicators are checked after the weather views. If only score2 is
            // absent, the thrown message names the score2 entry.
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

            id = R.id.win1_indicator;
            ImageView win1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (win1Indicator == null) {
                break missingId;
            }

            // Last required lookup. Getting past it means all 33 views were found.
            id = R.id.win2_indicator;
            ImageView win2Indicator = ViewBindings.findChildViewById(rootView, id);
            if (win2Indicator == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's parameter order. Many neighbours share
            // a type, so a swap would still compile but wire the wrong view.
            return new ItemWatchContestHeaderLivegameBinding(rootView, endGuide, endShadowGuide,
                    gameInfo, live, liveAnimation, liveGameBgTeam1Image, liveGameBgTeam2Image,
                    liveGameBgTeamShadow, liveGameCollapsingToolbar, liveGameHeaderContainer,
                    liveGameSport, liveGameSportContainer, liveGameSportIcon, liveGameSportsContainer,
                    liveGameTeam1MascotContainer, liveGameTeam1MascotImage, liveGameTeam1MascotText,
                    liveGameTeam1Name, liveGameTeam1Standings, liveGameTeam2MascotContainer,
                    liveGameTeam2MascotImage, liveGameTeam2MascotText, liveGameTeam2Name,
                    liveGameTeam2Standings, liveGameTemperatureIcon, liveGameTime, liveGameWeather,
                    liveGameWeatherContainer, score1, score2, startGuide, win1Indicator,
                    win2Indicator);
        }
        // Worked case: if every view up to game_info exists but game_info does not, id holds
        // R.id.game_info here. getResourceName then yields a name in package:id/entry form, and
        // the message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so it surfaces as a crash at inflate or bind time unless the
        // caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
