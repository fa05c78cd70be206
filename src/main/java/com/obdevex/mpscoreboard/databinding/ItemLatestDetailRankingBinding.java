/*
 * Wraps the item_latest_detail_ranking layout, a ConstraintLayout root holding a text view and a
 * RecyclerView exposed as fullRankings and recyclerViewRankings. inflate builds the tree and hands
 * it to bind, which checks that both children exist before constructing the binding, so a returned
 * instance never has null fields.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestDetailRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fullRankings;

  /**
   * Only the list view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewRankings;

  private ItemLatestDetailRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fullRankings, @NonNull RecyclerView recyclerViewRankings) {
    this.rootView = rootView;
    this.fullRankings = fullRankings;
    this.recyclerViewRankings = recyclerViewRankings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching is left to the addView call, so the
    // flag alone controls it.
    View root = inflater.inflate(R.layout.item_latest_detail_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailRankingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If full_rankings is absent the block exits before recycler_view_rankings is checked, so the
    // message names full_rankings even when both are absent.
    missingId: {
      id = R.id.full_rankings;
      AppCompatTextView fullRankings = ViewBindings.findChildViewById(rootView, id);
      if (fullRankings == null) {
        break missingId;
      }

      id = R.id.recycler_view_rankings;
      RecyclerView recyclerViewRankings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRankings == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemLatestDetailRankingBinding((ConstraintLayout) rootView, fullRankings,
          recyclerViewRankings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
