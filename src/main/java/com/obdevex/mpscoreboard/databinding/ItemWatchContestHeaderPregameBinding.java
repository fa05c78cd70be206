/*
 * Holds typed references to the 28 child views of the item_watch_contest_header_pregame layout, so
 * callers can reach them without calling findViewById themselves. inflate adds the layout's views
 * directly into the caller's parent and then passes that parent to bind, so the parent becomes the
 * root. bind looks up every view in a fixed order. It either builds the object from all of them or
 * throws, naming the first id it could not find. Once built, the object does not change: every
 * field is final and is set only by the private constructor.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. Since bind checks each lookup before constructing, no view field is null in a built
 * instance.
 */
public final class ItemWatchContestHeaderPregameBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's parent, not a view created
   * from the layout. It is typed as plain View, so any view can serve as the root without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * The three background image fields come first in the field list, the constructor and the lookup
   * order. Each field matches one id in R.id and keeps that view for the life of the binding.
   */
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

  /**
   * This field is typed as plain View, so only the View API is available without a cast. If the
   * layout element changes type, this field and the matching local variable in bind must change
   * together.
   */
  @NonNull
  public final View datePadding;

  /**
   * Guideline fields are looked up like any other child. A missing guideline makes bind throw,
   * just as a missing text view would.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline endShadowGuide;

  /**
   * Container fields use three types: ConstraintLayout, LinearLayout and CardView. The local
   * variable type in each lookup must match the element in the layout, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout pregameCollapsingToolbar;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sports;

  @NonNull
  public final LinearLayout sportsContainer;

  @NonNull
  public final Guideline startGuide;

  /**
   * The team1 and team2 groups use the same five types in the same order: CardView, ImageView,
   * then three TextViews. This keeps the constructor arguments for the two sides parallel.
   */
  @NonNull
  public final CardView team1MascotContainer;

  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final TextView team1Name;

  @NonNull
  public final TextView team1Standings;

  @NonNull
  public final CardView team2MascotContainer;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  @NonNull
  public final TextView team2Name;

  @NonNull
  public final TextView team2Standings;

  @NonNull
  public final ConstraintLayout teamNameContainer;

  @NonNull
  public final ImageView temperatureIcon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView weather;

  @NonNull
  public final LinearLayout weatherContainer;

  /**
   * Takes the 28 views by position. Many parameters share the type TextView or ImageView, so
   * swapping two of them in bind's call still compiles but wires each field to the other's view.
   * Keep the order identical in the field list, in this parameter list and in bind's return
   * statement.
   */
  private ItemWatchContestHeaderPregameBinding(@NonNull View rootView,
      @NonNull ImageView bgTeam1Image, @NonNull ImageView bgTeam2Image,
      @NonNull ImageView bgTeamShadow, @NonNull TextView date,
      @NonNull ConstraintLayout dateContainer, @NonNull View datePadding,
      @NonNull Guideline endGuide, @NonNull Guideline endShadowGuide,
      @NonNull ConstraintLayout pregameCollapsingToolbar, @NonNull ImageView sportImage,
      @NonNull TextView sports, @NonNull LinearLayout sportsContainer,
      @NonNull Guideline startGuide, @NonNull CardView team1MascotContainer,
      @NonNull ImageView team1MascotImage, @NonNull TextView team1MascotText,
      @NonNull TextView team1Name, @NonNull TextView team1Standings,
      @NonNull CardView team2MascotContainer, @NonNull ImageView team2MascotImage,
      @NonNull TextView team2MascotText, @NonNull TextView team2Name,
      @NonNull TextView team2Standings, @NonNull ConstraintLayout teamNameContainer,
      @NonNull ImageView temperatureIcon, @NonNull TextView time, @NonNull TextView weather,
      @NonNull LinearLayout weatherContainer) {
    this.rootView = rootView;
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
    this.team1MascotContainer = team1MascotContainer;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team1Name = team1Name;
    this.team1Standings = team1Standings;
    this.team2MascotContainer = team2MascotContainer;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
    this.team2Name = team2Name;
    this.team2Standings = team2Standings;
    this.teamNameContainer = teamNameContainer;
    this.temperatureIcon = temperatureIcon;
    this.time = time;
    this.weather = weather;
    this.weatherContainer = weatherContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root that was given to bind. After inflate, this is the same parent object the
    // caller supplied.
    return rootView;
  }

  @NonNull
  public static ItemWatchContestHeaderPregameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This explicit check turns a null parent
    // into an immediate NullPointerException with the message parent, instead of a failure deeper
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent and returns
    // parent. Its result is therefore ignored, and bind runs its lookups against parent.
    inflater.inflate(R.layout.item_watch_contest_header_pregame, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWatchContestHeaderPregameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block ends in one of two ways. Either it reaches the return at its bottom, which
    // happens only when all 28 lookups succeed, or a break leaves it with id holding the id of the
    // view just found missing.
    missingId: {
      id = R.id.bg_team_1_image;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. If
      // the view with this id has another type, ClassCastException is thrown here instead of the
      // missing-view error.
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

      // Lookups follow the field order, so when several views are missing only the first one
      // reached is reported. For example, if both date and time are absent, the block breaks at
      // date and time is never checked.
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
      ConstraintLayout pregameCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.team_2_mascot_text;
      TextView team2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotText == null) {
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

      id = R.id.team_name_container;
      ConstraintLayout teamNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamNameContainer == null) {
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

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weather_container;
      LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, whatever order the
      // views have in the layout.
      return new ItemWatchContestHeaderPregameBinding(rootView, bgTeam1Image, bgTeam2Image,
          bgTeamShadow, date, dateContainer, datePadding, endGuide, endShadowGuide,
          pregameCollapsingToolbar, sportImage, sports, sportsContainer, startGuide,
          team1MascotContainer, team1MascotImage, team1MascotText, team1Name, team1Standings,
          team2MascotContainer, team2MascotImage, team2MascotText, team2Name, team2Standings,
          teamNameContainer, temperatureIcon, time, weather, weatherContainer);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns it
    // into the package:type/entry form; a missing date view, for example, gives a name ending in
    // id/date.
    String missingId2 = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a more specific type, so callers
    // that want to catch this case must catch that type. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
