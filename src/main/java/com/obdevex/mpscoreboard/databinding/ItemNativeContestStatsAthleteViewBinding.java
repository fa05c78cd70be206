/*
 * Gives typed access to the views of the item_native_contest_stats_athlete_view layout: a
 * ConstraintLayout root holding three TextViews, athleteInfo, jersey and name. Inflating goes
 * through bind, which resolves every child by ID before the private constructor stores them, so a
 * built binding has no null fields. A missing child instead raises a NullPointerException naming
 * its resource.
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

public final class ItemNativeContestStatsAthleteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView jersey;

  @NonNull
  public final TextView name;

  private ItemNativeContestStatsAthleteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView athleteInfo, @NonNull TextView jersey, @NonNull TextView name) {
    this.rootView = rootView;
    this.athleteInfo = athleteInfo;
    this.jersey = jersey;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeContestStatsAthleteViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflated root no layout parameters from a container and
    // leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeContestStatsAthleteViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_contest_stats_athlete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeContestStatsAthleteViewBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // Lookups run athlete_info, then jersey, then name, and stop at the first miss; if jersey
      // and name are both absent, only jersey is reported.
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, R.id.athlete_info);
      if (athleteInfo == null) {
        id = R.id.athlete_info;
        break missingId;
      }

      TextView jersey = ViewBindings.findChildViewById(rootView, R.id.jersey);
      if (jersey == null) {
        id = R.id.jersey;
        break missingId;
      }

      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      return new ItemNativeContestStatsAthleteViewBinding((ConstraintLayout) rootView, athleteInfo,
          jersey, name);
    }
    // getResourceName turns the numeric ID into its readable resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
