/*
 * Holds typed references to the seven required child views of the
 * item_latest_detail_stats_team_list layout, the same set as the player list row but without a
 * position view. inflate feeds bind, which finds each child by id in order and constructs the
 * binding only when none is missing, so a returned instance has every field set. getRoot returns
 * the top ConstraintLayout.
 */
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

public final class ItemLatestDetailStatsTeamListBinding implements ViewBinding {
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
  public final TextView placement;

  @NonNull
  public final TextView statsValue;

  /**
   * Private, so bind, which checks all seven lookups first, is the only way to get an instance.
   */
  private ItemLatestDetailStatsTeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo,
      @NonNull TextView athleteName, @NonNull TextView athleteStatsName, @NonNull View divider,
      @NonNull TextView placement, @NonNull TextView statsValue) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athleteStatsName = athleteStatsName;
    this.divider = divider;
    this.placement = placement;
    this.statsValue = statsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailStatsTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without the layout_ attributes from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailStatsTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is set, the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_latest_detail_stats_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailStatsTeamListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Storing id before each lookup lets the code after the block name the first view found
      // missing, in the order below.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.placement;
      TextView placement = ViewBindings.findChildViewById(rootView, id);
      if (placement == null) {
        break missingId;
      }

      id = R.id.stats_value;
      TextView statsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsValue == null) {
        break missingId;
      }

      return new ItemLatestDetailStatsTeamListBinding((ConstraintLayout) rootView, athleteImage,
          athleteInfo, athleteName, athleteStatsName, divider, placement, statsValue);
    }
    // The int id is turned back into its resource name, for example one ending in id/divider when
    // divider is absent, and that name is thrown inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
