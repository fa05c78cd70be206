/*
 * Binds the dialog_near_by_games_select_sport layout: apply and cancel text actions, a sport
 * label, and two lists for boys and girls, under a ConstraintLayout root. Inflation always goes
 * through bind. bind resolves the five children in a fixed order and throws on the first one that
 * is absent, naming it.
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

public final class DialogNearByGamesSelectSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView cancel;

  /**
   * The two list fields share a type and differ only by id, so a layout that swaps
   * recycler_view_boys and recycler_view_girls still binds.
   */
  @NonNull
  public final RecyclerView recyclerViewBoys;

  @NonNull
  public final RecyclerView recyclerViewGirls;

  @NonNull
  public final TextView sportLabel;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogNearByGamesSelectSportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apply, @NonNull TextView cancel, @NonNull RecyclerView recyclerViewBoys, @NonNull RecyclerView recyclerViewGirls, @NonNull TextView sportLabel) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.recyclerViewBoys = recyclerViewBoys;
    this.recyclerViewGirls = recyclerViewGirls;
    this.sportLabel = sportLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearByGamesSelectSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearByGamesSelectSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached here, so the inflated
    // root comes back for bind.
    View root = inflater.inflate(R.layout.dialog_near_by_games_select_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearByGamesSelectSportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // With apply and cancel present but both lists missing, the break happens here and the error
      // names only recycler_view_boys.
      id = R.id.recycler_view_boys;
      RecyclerView recyclerViewBoys = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoys == null) {
        break missingId;
      }

      id = R.id.recycler_view_girls;
      RecyclerView recyclerViewGirls = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGirls == null) {
        break missingId;
      }

      // Last lookup. A missing sport_label is reported only after the four earlier children were
      // all found.
      id = R.id.sport_label;
      TextView sportLabel = ViewBindings.findChildViewById(rootView, id);
      if (sportLabel == null) {
        break missingId;
      }

      return new DialogNearByGamesSelectSportBinding((ConstraintLayout) rootView, apply, cancel, recyclerViewBoys, recyclerViewGirls, sportLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
