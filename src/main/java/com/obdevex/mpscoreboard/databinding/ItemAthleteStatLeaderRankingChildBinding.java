/*
 * Wraps the child row of the stat-leader ranking layout and holds its leaderboard text, rank text
 * and bottom divider. The inflate overloads create the view and pass it to bind. bind finds the
 * three children by id, fails on the first one it cannot find, and then builds the binding around
 * the ConstraintLayout root.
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

public final class ItemAthleteStatLeaderRankingChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leaderboard;

  @NonNull
  public final TextView rank;

  @NonNull
  public final View rankBottomDivider;

  /**
   * Private; bind is the only caller, and it calls this only after all three views were found.
   */
  private ItemAthleteStatLeaderRankingChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leaderboard, @NonNull TextView rank, @NonNull View rankBottomDivider) {
    this.rootView = rootView;
    this.leaderboard = leaderboard;
    this.rank = rank;
    this.rankBottomDivider = rankBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteStatLeaderRankingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteStatLeaderRankingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the addView call below does it instead, and that call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_athlete_stat_leader_ranking_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteStatLeaderRankingChildBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // id is updated before each lookup so that, after a break, it still holds the id that failed;
    // the later lookups are skipped.
    missingId: {
      id = R.id.leaderboard;
      TextView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_bottom_divider;
      View rankBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (rankBottomDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemAthleteStatLeaderRankingChildBinding((ConstraintLayout) rootView, leaderboard,
          rank, rankBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
