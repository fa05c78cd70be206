/*
 * Binds the dialog_edit_favorites layout, a ConstraintLayout holding a close image and two
 * separate lists, one for athletes and one for teams. Callers inflate through the static methods,
 * or call bind on an existing root, and then read the public fields. No state is kept besides
 * these final references.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogEditFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The two RecyclerView fields share a type and are told apart only by id. Swapping the
   * recycler_view_athletes and recycler_view_teams ids in the layout would still compile and bind
   * without error.
   */
  @NonNull
  public final RecyclerView recyclerViewAthletes;

  @NonNull
  public final RecyclerView recyclerViewTeams;

  private DialogEditFavoritesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull RecyclerView recyclerViewAthletes, @NonNull RecyclerView recyclerViewTeams) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerViewAthletes = recyclerViewAthletes;
    this.recyclerViewTeams = recyclerViewTeams;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the layout gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so if both lists are absent the
      // error names only recycler_view_athletes.
      id = R.id.recycler_view_athletes;
      RecyclerView recyclerViewAthletes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAthletes == null) {
        break missingId;
      }

      id = R.id.recycler_view_teams;
      RecyclerView recyclerViewTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeams == null) {
        break missingId;
      }

      return new DialogEditFavoritesBinding((ConstraintLayout) rootView, close, recyclerViewAthletes, recyclerViewTeams);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
