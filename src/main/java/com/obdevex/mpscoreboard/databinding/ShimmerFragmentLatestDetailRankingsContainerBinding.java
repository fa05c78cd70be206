/*
 * Binds a layout whose views are added straight into a given parent. inflate puts the
 * shimmer_fragment_latest_detail_rankings_container views into parent and then binds against
 * parent itself, so the parent acts as the root. bind finds the ShimmerFrameLayout by id and keeps
 * it in shimmerViewContainer, which callers use to drive the shimmer effect. bind throws if that
 * view is absent.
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

public final class ShimmerFragmentLatestDetailRankingsContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private ShimmerFragmentLatestDetailRankingsContainerBinding(@NonNull View rootView, @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFragmentLatestDetailRankingsContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly to it. A null fails here
    // with a plain message instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, not a new root. That result
    // is ignored, and parent is bound instead.
    inflater.inflate(R.layout.shimmer_fragment_latest_detail_rankings_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ShimmerFragmentLatestDetailRankingsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, because it may be any container the layout was
      // added into.
      return new ShimmerFragmentLatestDetailRankingsContainerBinding(rootView, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
