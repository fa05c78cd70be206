/*
 * Holds direct references to the views of the pregame contest header layout, so callers can fill
 * the team, date, time, weather and image views without looking them up again. inflate adds the
 * layout's views straight into a parent the caller supplies, then runs bind on that parent, so the
 * parent itself becomes the root that getRoot returns. bind finds every required view by ID in a
 * fixed order. It then either builds the object through the private constructor or throws an
 * exception naming the first ID it could not find. All view references are final and are set once,
 * so the object reflects the view tree as it stood at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obdevex.mpscoreboard.R;

/**
 * getRoot returns a plain View, which matches bind accepting any view as root; after inflate, that
 * root is the caller's parent.
 */
public final class ItemNativeContestHeaderPregameBinding implements ViewBinding {
  /**
   * The view the IDs were looked up under; after inflate this is the parent that was passed in,
   * not a view the inflation created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final ImageView bgTeam1Image;

  @NonNull
  public final ImageView bgTeam2Image;

  @NonNull
  public final ImageView bgTeamShadow;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final View datePadding;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline endShadowGuide;

  @NonNull
  public final CollapsingToolbarLayout pregameCollapsingToolbar;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sports;

  @NonNull
  public final LinearLayout sportsContainer;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team1Standings;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team2Standings;

  @NonNull
  public final ImageView temperatureIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final ConstraintLayout toolbarAthletedetails;

  /**
   * Views with the toolbar prefix are bound separately from their unprefixed counterparts such as
   * date and weather; both sets must exist in the layout, or bind throws.
   */
  @NonNull
  public final ImageView toolbarBgTeam1Image;

  @NonNull
  public final ImageView toolbarBgTeam2Image;

  @NonNull
  public final ImageView toolbarBgTeamShadow;

  @NonNull
  public final TextView toolbarDate;

  @NonNull
  public final Guideline toolbarEndGuide;

  @NonNull
  public final Guideline toolbarEndShadowGuide;

  @NonNull
  public final Guideline toolbarStartGuide;

  @NonNull
  public final ImageView toolbarTemperatureIcon;

  @NonNull
  public final TextView toolbarTime;

  @NonNull
  public final TextView toolbarWeather;

  @NonNull
  public final LinearLayout toolbarWeatherContainer;

  @NonNull
  public final TextView weather;

  @NonNull
  public final LinearLayout weatherContainer;

  /**
   * Only bind can reach this constructor, and it passes views it has already checked for null, so
   * every public field is non-null once an instance exists.
   */
  private ItemNativeContestHeaderPregameBinding(@NonNull View rootView,
      @NonNull Toolbar animToolbar, @NonNull ImageView bgTeam1Image,
      @NonNull ImageView bgTeam2Image, @NonNull ImageView bgTeamShadow, @NonNull TextView date,
      @NonNull ConstraintLayout dateContainer, @NonNull View datePadding,
      @NonNull Guideline endGuide, @NonNull Guideline endShadowGuide,
      @NonNull CollapsingToolbarLayout pregameCollapsingToolbar, @NonNull ImageView sportImage,
      @NonNull TextView sports, @NonNull LinearLayout sportsContainer,
      @NonNull Guideline startGuide, @NonNull TextView team1Name, @NonNull TextView team1Standings,
      @NonNull TextView team2Name, @NonNull TextView team2Standings,
      @NonNull ImageView temperatureIcon, @NonNull TextView time,
      @NonNull ConstraintLayout toolbarAthletedetails, @NonNull ImageView toolbarBgTeam1Image,
      @NonNull ImageView toolbarBgTeam2Image, @NonNull ImageView toolbarBgTeamShadow,
      @NonNull TextView toolbarDate, @NonNull Guideline toolbarEndGuide,
      @NonNull Guideline toolbarEndShadowGuide, @NonNull Guideline toolbarStartGuide,
      @NonNull ImageView toolbarTemperatureIcon, @NonNull TextView toolbarTime,
      @NonNull TextView toolbarWeather, @NonNull LinearLayout toolbarWeatherContainer,
      @NonNull TextView weather, @NonNull LinearLayout weatherContainer) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.bgTeam1Image = bgTeam1Image;
    this.bgTeam2Image = bgTeam2Image;
    this.bgTeamShadow = bgTeamShadow;
    this.date = date;
    this.dateContainer = dateContainer;
    this.datePadding = datePadding;
    this.endGuide = endGuide;
    this.endShadowGuide = endShadowGuide;
    this.pregameCollapsingToolbar = pregameCollapsingToolbar;
    this.sportImage = sportImage;
    this.sports = sports;
    this.sportsContainer = sportsContainer;
    this.startGuide = startGuide;
    this.team1Name = team1Name;
    this.team1Standings = team1Standings;
    this.team2Name = team2Name;
    this.team2Standings = team2Standings;
    this.temperatureIcon = temperatureIcon;
    this.time = time;
    this.toolbarAthletedetails = toolbarAthletedetails;
    this.toolbarBgTeam1Image = toolbarBgTeam1Image;
    this.toolbarBgTeam2Image = toolbarBgTeam2Image;
    this.toolbarBgTeamShadow = toolbarBgTeamShadow;
    this.toolbarDate = toolbarDate;
    this.toolbarEndGuide = toolbarEndGuide;
    this.toolbarEndShadowGuide = toolbarEndShadowGuide;
    this.toolbarStartGuide = toolbarStartGuide;
    this.toolbarTemperatureIcon = toolbarTemperatureIcon;
    this.toolbarTime = toolbarTime;
    this.toolbarWeather = toolbarWeather;
    this.toolbarWeatherContainer = toolbarWeatherContainer;
    this.weather = weather;
    this.weatherContainer = weatherContainer;
  }

  /**
   * Returns the same root instance that was given to bind; no view is looked up again.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required: the layout's views are inflated into it and attached at once, so no form
   * of this method returns a detached view or lets the caller choose attachment.
   */
  @NonNull
  public static ItemNativeContestHeaderPregameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before inflation starts, so nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it and returns
    // that same parent, so the result carries nothing new and is dropped.
    inflater.inflate(R.layout.item_native_contest_header_pregame, parent);
    // Because the parent is bound rather than an inflated child, the ID lookups run across all of
    // the parent's children, including any it held before this call.
    return ItemNativeContestHeaderPregameBinding.bind(parent);
  }

  /**
   * Looks up each required view under rootView and returns the filled binding; any missing view
   * ends the call with a NullPointerException instead of a partly bound object.
   */
  @NonNull
  public static ItemNativeContestHeaderPregameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and the block is left,
    // id still holds the ID that failed. Example: if date_container is absent, the lookups for
    // anim_toolbar through date succeed, id becomes R.id.date_container, and the block exits at
    // that check.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error reports the
      // earliest one in this sequence.
      id = R.id.anim_toolbar;
      Toolbar animToolbar = ViewBindings.findChildViewById(rootView, id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.bg_team_1_image;
      ImageView bgTeam1Image = ViewBindings.findChildViewById(rootView, id);
      if (bgTeam1Image == null) {
        break missingId;
      }

      id = R.id.bg_team_2_image;
      ImageView bgTeam2Image = ViewBindings.findChildViewById(rootView, id);
      if (bgTeam2Image == null) {
        break missingId;
      }

      id = R.id.bg_team_shadow;
      ImageView bgTeamShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgTeamShadow == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_padding;
      View datePadding = ViewBindings.findChildViewById(rootView, id);
      if (datePadding == null) {
        break missingId;
      }

      id = R.id.end_guide;
      // Guidelines are still required here; a layout without end_guide fails at this check just
      // like one missing a visible view.
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.end_shadow_guide;
      Guideline endShadowGuide = ViewBindings.findChildViewById(rootView, id);
      if (endShadowGuide == null) {
        break missingId;
      }

      id = R.id.pregame_collapsing_toolbar;
      CollapsingToolbarLayout pregameCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pregameCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sports;
      TextView sports = ViewBindings.findChildViewById(rootView, id);
      if (sports == null) {
        break missingId;
      }

      id = R.id.sports_container;
      LinearLayout sportsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportsContainer == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.team_1_name;
      TextView team1Name = ViewBindings.findChildViewById(rootView, id);
      if (team1Name == null) {
        break missingId;
      }

      id = R.id.team_1_standings;
      TextView team1Standings = ViewBindings.findChildViewById(rootView, id);
      if (team1Standings == null) {
        break missingId;
      }

      id = R.id.team_2_name;
      TextView team2Name = ViewBindings.findChildViewById(rootView, id);
      if (team2Name == null) {
        break missingId;
      }

      id = R.id.team_2_standings;
      TextView team2Standings = ViewBindings.findChildViewById(rootView, id);
      if (team2Standings == null) {
        break missingId;
      }

      id = R.id.temperature_icon;
      ImageView temperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The toolbar-prefixed lookups follow the same pattern and are checked after all the header
      // views. A layout that lacks both a header view and a toolbar view therefore reports the
      // header one.
      id = R.id.toolbar_athletedetails;
      ConstraintLayout toolbarAthletedetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAthletedetails == null) {
        break missingId;
      }

      id = R.id.toolbar_bg_team_1_image;
      ImageView toolbarBgTeam1Image = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgTeam1Image == null) {
        break missingId;
      }

      id = R.id.toolbar_bg_team_2_image;
      ImageView toolbarBgTeam2Image = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgTeam2Image == null) {
        break missingId;
      }

      id = R.id.toolbar_bg_team_shadow;
      ImageView toolbarBgTeamShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgTeamShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_date;
      TextView toolbarDate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDate == null) {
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

      id = R.id.toolbar_start_guide;
      Guideline toolbarStartGuide = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStartGuide == null) {
        break missingId;
      }

      id = R.id.toolbar_temperature_icon;
      ImageView toolbarTemperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTemperatureIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_time;
      TextView toolbarTime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTime == null) {
        break missingId;
      }

      id = R.id.toolbar_weather;
      TextView toolbarWeather = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeather == null) {
        break missingId;
      }

      id = R.id.toolbar_weather_container;
      LinearLayout toolbarWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeatherContainer == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local declared in the block is
      // non-null.
      id = R.id.weather_container;
      LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block; rootView is passed on as given, with no
      // cast, unlike the other bindings here, which cast it to ConstraintLayout.
      return new ItemNativeContestHeaderPregameBinding(rootView, animToolbar, bgTeam1Image,
          bgTeam2Image, bgTeamShadow, date, dateContainer, datePadding, endGuide, endShadowGuide,
          pregameCollapsingToolbar, sportImage, sports, sportsContainer, startGuide, team1Name,
          team1Standings, team2Name, team2Standings, temperatureIcon, time, toolbarAthletedetails,
          toolbarBgTeam1Image, toolbarBgTeam2Image, toolbarBgTeamShadow, toolbarDate,
          toolbarEndGuide, toolbarEndShadowGuide, toolbarStartGuide, toolbarTemperatureIcon,
          toolbarTime, toolbarWeather, toolbarWeatherContainer, weather, weatherContainer);
    }
    // Turns the failed numeric ID into its resource name in package:type/entry form for the
    // message, e.g. "<package>:id/date_container".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view shows up at bind time, not later when a field is used, so a layout edit
    // that drops or renames one of these IDs fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
