/*
 * Handles inflation of item_athlete_detail_fixed_stats_linear_layout, whose root is a LinearLayout
 * with no child IDs to resolve, so bind only checks the root for null and casts it. Both inflate
 * overloads end in bind, which gives callers the root typed as a LinearLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailFixedStatsLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAthleteDetailFixedStatsLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailFixedStatsLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailFixedStatsLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_athlete_detail_fixed_stats_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailFixedStatsLinearLayoutBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time; this check fails fast, using the
    // parameter name as the message, instead of building a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAthleteDetailFixedStatsLinearLayoutBinding((LinearLayout) rootView);
  }
}
