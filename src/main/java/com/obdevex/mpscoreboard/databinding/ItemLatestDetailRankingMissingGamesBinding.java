/*
 * Binds the item_latest_detail_ranking_missing_games layout, a ConstraintLayout with two text
 * views, learnMoreTextView and minimumGamesPlayed. Both inflate overloads end in bind, which
 * requires both views and otherwise throws a NullPointerException naming the absent one. Callers
 * therefore get a binding only when the layout has the expected shape.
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

public final class ItemLatestDetailRankingMissingGamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView learnMoreTextView;

  @NonNull
  public final TextView minimumGamesPlayed;

  private ItemLatestDetailRankingMissingGamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView learnMoreTextView, @NonNull TextView minimumGamesPlayed) {
    this.rootView = rootView;
    this.learnMoreTextView = learnMoreTextView;
    this.minimumGamesPlayed = minimumGamesPlayed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailRankingMissingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailRankingMissingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, then added manually only when
    // attachToParent is true; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_latest_detail_ranking_missing_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailRankingMissingGamesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If learn_more_text_view is absent, the check for minimum_games_played never runs, so the
    // message names learn_more_text_view.
    missingId: {
      id = R.id.learn_more_text_view;
      TextView learnMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTextView == null) {
        break missingId;
      }

      id = R.id.minimum_games_played;
      TextView minimumGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (minimumGamesPlayed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemLatestDetailRankingMissingGamesBinding((ConstraintLayout) rootView,
          learnMoreTextView, minimumGamesPlayed);
    }
    // Resolves the int ID to its package:type/name form so the exception names the view, for
    // example ending in id/minimum_games_played.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
