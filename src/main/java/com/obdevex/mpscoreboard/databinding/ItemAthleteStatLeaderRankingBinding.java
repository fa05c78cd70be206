/*
 * Keeps direct references to the views of the athlete stat-leader ranking row, so callers read
 * fields instead of searching by id. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each of the eight required children by id and stops at the first one
 * missing. Only after every lookup succeeds does it call the private constructor. A view inflated
 * elsewhere can be wrapped by calling bind directly, as long as its root is a ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteStatLeaderRankingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so that cast fixes its
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView leaderLabel;

  @NonNull
  public final View rankBottomDivider;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final View rankTopDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statName;

  @NonNull
  public final TextView statValue;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemAthleteStatLeaderRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull TextView leaderLabel, @NonNull View rankBottomDivider,
      @NonNull TextView rankLabel, @NonNull View rankTopDivider,
      @NonNull RecyclerView recyclerView, @NonNull TextView statName,
      @NonNull TextView statValue) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.leaderLabel = leaderLabel;
    this.rankBottomDivider = rankBottomDivider;
    this.rankLabel = rankLabel;
    this.rankTopDivider = rankTopDivider;
    this.recyclerView = recyclerView;
    this.statName = statName;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteStatLeaderRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteStatLeaderRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can size the root for it, but attachment is left to the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_athlete_stat_leader_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteStatLeaderRankingBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; if
    // leader_label and stat_name are both absent, the search stops at leader_label and only that
    // name is reported.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.leader_label;
      TextView leaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaderLabel == null) {
        break missingId;
      }

      id = R.id.rank_bottom_divider;
      View rankBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (rankBottomDivider == null) {
        break missingId;
      }

      id = R.id.rank_label;
      TextView rankLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankLabel == null) {
        break missingId;
      }

      id = R.id.rank_top_divider;
      View rankTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (rankTopDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all eight lookups returned a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemAthleteStatLeaderRankingBinding((ConstraintLayout) rootView, indicator,
          leaderLabel, rankBottomDivider, rankLabel, rankTopDivider, recyclerView, statName,
          statValue);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
