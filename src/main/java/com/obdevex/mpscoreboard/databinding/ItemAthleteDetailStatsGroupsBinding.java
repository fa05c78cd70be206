/*
 * Binds a stats-group row: a ConstraintLayout root with a group name TextView and an indicator
 * View. inflate creates the view and then calls bind. bind looks up both children by id and throws
 * with the resource name of the first one missing, so the fields are set only once every child is
 * found.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailStatsGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final View indicator;

  private ItemAthleteDetailStatsGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName, @NonNull View indicator) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailStatsGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailStatsGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, and parent is passed only for layout
    // params, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_athlete_detail_stats_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailStatsGroupsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // group_name is checked before indicator, so a layout lacking both reports group_name.
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException, and only after both children are found.
      return new ItemAthleteDetailStatsGroupsBinding((ConstraintLayout) rootView, groupName,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
