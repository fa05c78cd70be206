/*
 * Binds the dialog_near_by_games_card layout: a close image, a text view for the games count and a
 * list, all under a ConstraintLayout root. inflate creates the views, bind finds the three
 * children by id, and the resulting object only exposes them.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogNearByGamesCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView gamesCount;

  /**
   * Looked up by the plain id recycler_view. ViewBindings.findChildViewById searches below
   * rootView, so this list must sit inside the root rather than be the root itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogNearByGamesCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView gamesCount, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.gamesCount = gamesCount;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNearByGamesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNearByGamesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the new layout root, never the parent, because attaching waits for the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_near_by_games_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNearByGamesCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.games_count;
      TextView gamesCount = ViewBindings.findChildViewById(rootView, id);
      if (gamesCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Control reaches this line only if all three children were found, so every public field is
      // non-null.
      return new DialogNearByGamesCardBinding((ConstraintLayout) rootView, close, gamesCount, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
