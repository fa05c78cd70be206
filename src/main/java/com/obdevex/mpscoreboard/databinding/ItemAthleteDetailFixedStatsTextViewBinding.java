/*
 * Wraps the item_athlete_detail_fixed_stats_text_view layout, whose root is itself the TextView,
 * so there are no children to look up and the holder keeps only that root. inflate builds the
 * view, attaches it when asked, and hands it to bind.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailFixedStatsTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAthleteDetailFixedStatsTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailFixedStatsTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailFixedStatsTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_athlete_detail_fixed_stats_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailFixedStatsTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView, including a layout that merely contains one, throws
    // ClassCastException here; a null root is rejected just above with the message rootView.
    return new ItemAthleteDetailFixedStatsTextViewBinding((TextView) rootView);
  }
}
