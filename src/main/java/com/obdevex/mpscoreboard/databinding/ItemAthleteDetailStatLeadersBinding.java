/*
 * Binds a stat-leaders row: a ConstraintLayout root holding an indicator view and three TextViews
 * for stat name, value and info. Callers either inflate the layout, which then calls bind, or call
 * bind on a view they already have. bind finds every child by id before building the object, so a
 * constructed instance never holds a null view.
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

public final class ItemAthleteDetailStatLeadersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView statInfo;

  @NonNull
  public final TextView statName;

  @NonNull
  public final TextView statValue;

  private ItemAthleteDetailStatLeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull TextView statInfo, @NonNull TextView statName,
      @NonNull TextView statValue) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statInfo = statInfo;
    this.statName = statName;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailStatLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailStatLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the addView below does the attaching, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_athlete_detail_stat_leaders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailStatLeadersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The lookups run in a fixed order, so when several children are absent the error names the
    // first missing one of indicator, stat_info, stat_name and stat_value.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.stat_info;
      TextView statInfo = ViewBindings.findChildViewById(rootView, id);
      if (statInfo == null) {
        break missingId;
      }

      id = R.id.stat_name;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      id = R.id.stat_value;
      TextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemAthleteDetailStatLeadersBinding((ConstraintLayout) rootView, indicator,
          statInfo, statName, statValue);
    }
    // Reached only through a break, with id still holding the id of the failed lookup, which is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
