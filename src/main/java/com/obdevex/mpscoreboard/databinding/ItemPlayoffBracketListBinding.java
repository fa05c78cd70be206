/*
 * Binds a CardView-rooted item that holds a title, an image, a divider and a RecyclerView field
 * named recyclerViewRankings. inflate builds the layout unattached and passes its root to bind.
 * bind finds the four children in order and creates the binding only if all are present; otherwise
 * it throws with the first missing id. The binding only exposes the views and sets no content on
 * them.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemPlayoffBracketListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  /**
   * bind only locates this list. Nothing here sets an adapter or a layout manager, so the caller
   * must supply both before the list shows rows.
   */
  @NonNull
  public final RecyclerView recyclerViewRankings;

  @NonNull
  public final TextView title;

  private ItemPlayoffBracketListBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerViewRankings,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.recyclerViewRankings = recyclerViewRankings;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayoffBracketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayoffBracketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card as the returned root. attachToParent true needs a non-null parent
    // because the view is added manually.
    View root = inflater.inflate(R.layout.item_playoff_bracket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayoffBracketListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The search order is divider, image_view, recycler_view_rankings, title. If image_view is
    // missing, divider has already been found, and the error names image_view without checking the
    // last two.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view_rankings;
      RecyclerView recyclerViewRankings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRankings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a CardView for this cast to succeed.
      return new ItemPlayoffBracketListBinding((CardView) rootView, divider, imageView,
          recyclerViewRankings, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
