package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Purpose: The ItemTeamHomeStatsBinding class provides a utility to access the 
 * item_team_home_stats.xml layout's UI components using the Android ViewBinding framework. 
 * It simplifies view initialization by generating type-safe references for all UI elements 
 * defined in the XML file.
 *
 * Key Components:
 * Root Element: Binds the <ConstraintLayout> as the root view, representing the primary container.
 * UI Components: Includes references to:
 *  <ImageView> - Displays the athlete's image. 
 *  <TextView> - Provides additional information about the athlete. 
 *  <TextView> - Shows the athlete's name. 
 *  <TextView> - Shows the name of the athlete's stat. 
 *  <View> - A divider used to separate UI components. 
 *  <TextView> - Shows the stat category. 
 *  <TextView> - Shows the stat value.
 *
 * Key Methods:
 *  {@code bind(View rootView)} - Binds the view hierarchy to the generated binding object, 
 *  throwing a NullPointerException if a required view is missing.
 *
 */
public final class ItemTeamHomeStatsBinding implements ViewBinding {
  /**
   * Returned only through getRoot(); no child field refers to the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView athleteStatsName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statCategory;

  @NonNull
  public final TextView statsValue;

  private ItemTeamHomeStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo, @NonNull TextView athleteName,
      @NonNull TextView athleteStatsName, @NonNull View divider, @NonNull TextView statCategory,
      @NonNull TextView statsValue) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athleteStatsName = athleteStatsName;
    this.divider = divider;
    this.statCategory = statCategory;
    this.statsValue = statsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamHomeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamHomeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the item root, not parent, and parent only
    // shapes the layout params. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_team_home_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamHomeStatsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After break missingId it still names the view that
    // came back null.
    int id;
    // Stops at the first missing view. Only the earliest missing ID in this order appears in the
    // exception.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.athlete_stats_name;
      TextView athleteStatsName = ViewBindings.findChildViewById(rootView, id);
      if (athleteStatsName == null) {
        break missingId;
      }

      // The divider is required like any other view; a layout without it fails the whole bind.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stat_category;
      TextView statCategory = ViewBindings.findChildViewById(rootView, id);
      if (statCategory == null) {
        break missingId;
      }

      id = R.id.stats_value;
      TextView statsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsValue == null) {
        break missingId;
      }

      return new ItemTeamHomeStatsBinding((ConstraintLayout) rootView, athleteImage, athleteInfo,
          athleteName, athleteStatsName, divider, statCategory, statsValue);
    }
    // Converts the numeric ID into its resource name, e.g. ending in "id/stats_value", for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
