/*
 * Inflates the item_latest_rankings layout, or wraps an existing tree from it, and keeps final
 * references to five child views along with the root ConstraintLayout. These are a divider, a
 * movement text and image pair, and name and rank text views. Both inflate overloads hand the tree
 * to bind, which checks the ids in order and throws on the first missing one, so every field of a
 * built instance is non-null.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestRankingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView movement;

  @NonNull
  public final ImageView movementImage;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView rank;

  private ItemLatestRankingsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView movement, @NonNull ImageView movementImage,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView rank) {
    this.rootView = rootView;
    this.divider = divider;
    this.movement = movement;
    this.movementImage = movementImage;
    this.name = name;
    this.rank = rank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params. With attachToParent true the root
    // is added once by hand, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_latest_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestRankingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // For example, a tree lacking both name and rank breaks out at name, because id is overwritten
    // just before each lookup. rank is never checked, and the message names only name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.movement;
      AppCompatTextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.movement_image;
      ImageView movementImage = ViewBindings.findChildViewById(rootView, id);
      if (movementImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast then throws a ClassCastException if
      // the tree's top view is not a ConstraintLayout.
      return new ItemLatestRankingsBinding((ConstraintLayout) rootView, divider, movement,
          movementImage, name, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
