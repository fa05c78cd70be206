/*
 * Binds the shimmer_activity_scoreboard_container layout and exposes its ShimmerFrameLayout from
 * the Facebook Shimmer library. As with the other parent-based bindings, inflate adds the layout's
 * views into the given parent, and that parent becomes the binding's root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

public final class ShimmerActivityScoreboardContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by R.id.shimmer_view_container, the same id ShimmerFragmentLatestContainerBinding uses.
   * Each binding searches only under its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ShimmerActivityScoreboardContainerBinding(@NonNull View rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerActivityScoreboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent, because the @NonNull annotation alone does not stop a
    // null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.shimmer_activity_scoreboard_container, parent);
    // bind receives parent, not a new view, because the inflate call above attached the layout's
    // views to parent.
    return bind(parent);
  }

  @NonNull
  public static ShimmerActivityScoreboardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If it fails, id names shimmer_view_container in the exception
      // message.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new ShimmerActivityScoreboardContainerBinding(rootView, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
