/*
 * Binds the child views of the item_quick_stats layout to typed, final fields, so callers can fill
 * in athlete, school and stats content without repeating id lookups. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up every required child id in a fixed
 * order and only then calls the private constructor. If any lookup comes back null, bind throws
 * instead, so a binding never exists with some of its views unset. The layout root must be a
 * CardView, which getRoot returns.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Class for holding the bindings to the xml file with the same name
 */
public final class ItemQuickStatsBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to CardView only after every child lookup has
   * succeeded, so a missing id is reported before a wrong root type would be.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final ImageView bgSchoolColor1;

  @NonNull
  public final ImageView bgSchoolColor2;

  @NonNull
  public final ImageView captain;

  @NonNull
  public final TextView heightWeight;

  @NonNull
  public final TextView heightWeightValues;

  @NonNull
  public final TextView jersey;

  @NonNull
  public final TextView jerseyValues;

  @NonNull
  public final TextView leagueInfo;

  /**
   * Typed as plain View, so only View methods such as visibility or background are reachable here;
   * the lookup accepts any view class for this id.
   */
  @NonNull
  public final View playerInfoDivider;

  @NonNull
  public final TextView positions;

  @NonNull
  public final TextView positionsValues;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final ConstraintLayout schoolMascotContainer;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView schoolYear;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final TextView stats;

  @NonNull
  public final ConstraintLayout statsContainer;

  /**
   * The seven statsName fields and the seven statsNameValues fields are numbered 1 to 7, and each
   * comes from the id with the same number (stats_name3 and stats_name_values3 for the third
   * pair). Adding an eighth pair needs a new field, a constructor parameter, a lookup in bind and
   * an argument in the constructor call, all together.
   */
  @NonNull
  public final TextView statsName1;

  @NonNull
  public final TextView statsName2;

  @NonNull
  public final TextView statsName3;

  @NonNull
  public final TextView statsName4;

  @NonNull
  public final TextView statsName5;

  @NonNull
  public final TextView statsName6;

  @NonNull
  public final TextView statsName7;

  @NonNull
  public final TextView statsNameValues1;

  @NonNull
  public final TextView statsNameValues2;

  @NonNull
  public final TextView statsNameValues3;

  @NonNull
  public final TextView statsNameValues4;

  @NonNull
  public final TextView statsNameValues5;

  @NonNull
  public final TextView statsNameValues6;

  @NonNull
  public final TextView statsNameValues7;

  @NonNull
  public final TextView viewFullSeason;

  /**
   * Private, so bind is the only way to build a binding, and it stores each argument as given. The
   * argument order must match the call in bind exactly, because many parameters share the TextView
   * type and a swapped pair would still compile.
   */
  private ItemQuickStatsBinding(@NonNull CardView rootView, @NonNull ImageView athleteImage,
      @NonNull ImageView bgSchoolColor1, @NonNull ImageView bgSchoolColor2,
      @NonNull ImageView captain, @NonNull TextView heightWeight,
      @NonNull TextView heightWeightValues, @NonNull TextView jersey,
      @NonNull TextView jerseyValues, @NonNull TextView leagueInfo,
      @NonNull View playerInfoDivider, @NonNull TextView positions,
      @NonNull TextView positionsValues, @NonNull View profileDivider,
      @NonNull ConstraintLayout schoolMascotContainer, @NonNull TextView schoolName,
      @NonNull TextView schoolYear, @NonNull ImageView sportImage, @NonNull TextView sportName,
      @NonNull TextView stats, @NonNull ConstraintLayout statsContainer,
      @NonNull TextView statsName1, @NonNull TextView statsName2, @NonNull TextView statsName3,
      @NonNull TextView statsName4, @NonNull TextView statsName5, @NonNull TextView statsName6,
      @NonNull TextView statsName7, @NonNull TextView statsNameValues1,
      @NonNull TextView statsNameValues2, @NonNull TextView statsNameValues3,
      @NonNull TextView statsNameValues4, @NonNull TextView statsNameValues5,
      @NonNull TextView statsNameValues6, @NonNull TextView statsNameValues7,
      @NonNull TextView viewFullSeason) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.bgSchoolColor1 = bgSchoolColor1;
    this.bgSchoolColor2 = bgSchoolColor2;
    this.captain = captain;
    this.heightWeight = heightWeight;
    this.heightWeightValues = heightWeightValues;
    this.jersey = jersey;
    this.jerseyValues = jerseyValues;
    this.leagueInfo = leagueInfo;
    this.playerInfoDivider = playerInfoDivider;
    this.positions = positions;
    this.positionsValues = positionsValues;
    this.profileDivider = profileDivider;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolName = schoolName;
    this.schoolYear = schoolYear;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.stats = stats;
    this.statsContainer = statsContainer;
    this.statsName1 = statsName1;
    this.statsName2 = statsName2;
    this.statsName3 = statsName3;
    this.statsName4 = statsName4;
    this.statsName5 = statsName5;
    this.statsName6 = statsName6;
    this.statsName7 = statsName7;
    this.statsNameValues1 = statsNameValues1;
    this.statsNameValues2 = statsNameValues2;
    this.statsNameValues3 = statsNameValues3;
    this.statsNameValues4 = statsNameValues4;
    this.statsNameValues5 = statsNameValues5;
    this.statsNameValues6 = statsNameValues6;
    this.statsNameValues7 = statsNameValues7;
    this.viewFullSeason = viewFullSeason;
  }

  /**
   * Returns the same CardView that was passed to bind; this is the view a caller adds to a parent
   * or hands to a list row.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container, and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static ItemQuickStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on parent directly.
   */
  @NonNull
  public static ItemQuickStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent. When parent is given, it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_quick_stats, parent, false);
    // Attaching by hand after inflation means bind below still receives the item's root and not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as it is the root of this layout and every
   * listed id lies beneath it.
   */
  @NonNull
  public static ItemQuickStatsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the id that was
    // not found. Only the first missing view in this order is reported, even if several are
    // absent.
    missingId: {
      // ViewBindings.findChildViewById searches only beneath rootView. If rootView is not a
      // ViewGroup it has no children, so this first lookup fails and athlete_image is the id
      // reported.
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.bg_school_color1;
      ImageView bgSchoolColor1 = ViewBindings.findChildViewById(rootView, id);
      if (bgSchoolColor1 == null) {
        break missingId;
      }

      id = R.id.bg_school_color2;
      ImageView bgSchoolColor2 = ViewBindings.findChildViewById(rootView, id);
      if (bgSchoolColor2 == null) {
        break missingId;
      }

      id = R.id.captain;
      ImageView captain = ViewBindings.findChildViewById(rootView, id);
      if (captain == null) {
        break missingId;
      }

      id = R.id.height_weight;
      TextView heightWeight = ViewBindings.findChildViewById(rootView, id);
      if (heightWeight == null) {
        break missingId;
      }

      id = R.id.height_weight_values;
      TextView heightWeightValues = ViewBindings.findChildViewById(rootView, id);
      if (heightWeightValues == null) {
        break missingId;
      }

      id = R.id.jersey;
      TextView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }

      id = R.id.jersey_values;
      TextView jerseyValues = ViewBindings.findChildViewById(rootView, id);
      if (jerseyValues == null) {
        break missingId;
      }

      id = R.id.league_info;
      TextView leagueInfo = ViewBindings.findChildViewById(rootView, id);
      if (leagueInfo == null) {
        break missingId;
      }

      id = R.id.player_info_divider;
      View playerInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoDivider == null) {
        break missingId;
      }

      id = R.id.positions;
      TextView positions = ViewBindings.findChildViewById(rootView, id);
      if (positions == null) {
        break missingId;
      }

      id = R.id.positions_values;
      TextView positionsValues = ViewBindings.findChildViewById(rootView, id);
      if (positionsValues == null) {
        break missingId;
      }

      id = R.id.profile_divider;
      View profileDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileDivider == null) {
        break missingId;
      }

      id = R.id.school_mascot_container;
      ConstraintLayout schoolMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotContainer == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.school_year;
      TextView schoolYear = ViewBindings.findChildViewById(rootView, id);
      if (schoolYear == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_container;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.stats_name1;
      TextView statsName1 = ViewBindings.findChildViewById(rootView, id);
      if (statsName1 == null) {
        break missingId;
      }

      id = R.id.stats_name2;
      TextView statsName2 = ViewBindings.findChildViewById(rootView, id);
      if (statsName2 == null) {
        break missingId;
      }

      id = R.id.stats_name3;
      TextView statsName3 = ViewBindings.findChildViewById(rootView, id);
      if (statsName3 == null) {
        break missingId;
      }

      id = R.id.stats_name4;
      TextView statsName4 = ViewBindings.findChildViewById(rootView, id);
      if (statsName4 == null) {
        break missingId;
      }

      id = R.id.stats_name5;
      TextView statsName5 = ViewBindings.findChildViewById(rootView, id);
      if (statsName5 == null) {
        break missingId;
      }

      id = R.id.stats_name6;
      TextView statsName6 = ViewBindings.findChildViewById(rootView, id);
      if (statsName6 == null) {
        break missingId;
      }

      id = R.id.stats_name7;
      TextView statsName7 = ViewBindings.findChildViewById(rootView, id);
      if (statsName7 == null) {
        break missingId;
      }

      id = R.id.stats_name_values1;
      TextView statsNameValues1 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues1 == null) {
        break missingId;
      }

      id = R.id.stats_name_values2;
      TextView statsNameValues2 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues2 == null) {
        break missingId;
      }

      id = R.id.stats_name_values3;
      TextView statsNameValues3 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues3 == null) {
        break missingId;
      }

      id = R.id.stats_name_values4;
      TextView statsNameValues4 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues4 == null) {
        break missingId;
      }

      id = R.id.stats_name_values5;
      TextView statsNameValues5 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues5 == null) {
        break missingId;
      }

      id = R.id.stats_name_values6;
      TextView statsNameValues6 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues6 == null) {
        break missingId;
      }

      id = R.id.stats_name_values7;
      TextView statsNameValues7 = ViewBindings.findChildViewById(rootView, id);
      if (statsNameValues7 == null) {
        break missingId;
      }

      id = R.id.view_full_season;
      TextView viewFullSeason = ViewBindings.findChildViewById(rootView, id);
      if (viewFullSeason == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned views. The CardView cast is the last check and
      // throws ClassCastException if the root is of another type.
      return new ItemQuickStatsBinding((CardView) rootView, athleteImage, bgSchoolColor1,
          bgSchoolColor2, captain, heightWeight, heightWeightValues, jersey, jerseyValues,
          leagueInfo, playerInfoDivider, positions, positionsValues, profileDivider,
          schoolMascotContainer, schoolName, schoolYear, sportImage, sportName, stats,
          statsContainer, statsName1, statsName2, statsName3, statsName4, statsName5, statsName6,
          statsName7, statsNameValues1, statsNameValues2, statsNameValues3, statsNameValues4,
          statsNameValues5, statsNameValues6, statsNameValues7, viewFullSeason);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing jersey
    // view produces a message ending in id/jersey instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any layout variant that lacks one of the listed ids; the message carries the name
    // resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
