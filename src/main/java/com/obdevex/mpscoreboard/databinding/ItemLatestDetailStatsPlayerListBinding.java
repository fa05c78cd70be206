/*
 * Holds typed references to the eight required child views of the
 * item_latest_detail_stats_player_list layout, so code that fills a player row reads fields
 * instead of searching the view tree each time. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order and calls the private constructor only after all eight are
 * found, so every instance has all of its fields set. getRoot returns the top ConstraintLayout for
 * adding to a parent or list.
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

public final class ItemLatestDetailStatsPlayerListBinding implements ViewBinding {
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
  public final TextView position;

  @NonNull
  public final TextView statsValue;

  /**
   * Only bind calls this, and only after all eight lookups returned a view, which is why these
   * non-null fields never hold null.
   */
  private ItemLatestDetailStatsPlayerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView athleteImage, @NonNull TextView athleteInfo,
      @NonNull TextView athleteName, @NonNull TextView athleteStatsName, @NonNull View divider,
      @NonNull TextView placement, @NonNull TextView position, @NonNull TextView statsValue) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athleteStatsName = athleteStatsName;
    this.divider = divider;
    this.placement = placement;
    this.position = position;
    this.statsValue = statsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailStatsPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater drops the root's layout_ attributes, so whoever adds the
    // root later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailStatsPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root gets layout params suited to parent,
    // while the adding is left to the next step. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_latest_detail_stats_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailStatsPlayerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was absent;
      // only the first missing view in this order is reported.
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

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.stats_value;
      TextView statsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsValue == null) {
        break missingId;
      }

      // If the top view is not a ConstraintLayout, this line throws ClassCastException rather than
      // the missing-view error.
      return new ItemLatestDetailStatsPlayerListBinding((ConstraintLayout) rootView, athleteImage,
          athleteInfo, athleteName, athleteStatsName, divider, placement, position, statsValue);
    }
    // If, say, placement were absent, the message would end with its full resource name, in the
    // package:id/placement form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
