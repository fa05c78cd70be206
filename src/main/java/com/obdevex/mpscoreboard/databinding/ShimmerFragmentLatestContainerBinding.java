/*
 * Binds the shimmer_fragment_latest_container layout into a parent the caller supplies, exposing a
 * ShimmerFrameLayout and four more views. inflate attaches the layout's views to parent and binds
 * parent itself, so the root is the caller's own view. bind looks up the five ids in order and
 * throws at the first one it cannot find.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obdevex.mpscoreboard.R;

public final class ShimmerFragmentLatestContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * view1 and view3Divider are plain View, while view2 and view3 are CardView. Changing a layout
   * element's type means changing both the field and the matching local variable in bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final CardView view2;

  @NonNull
  public final CardView view3;

  @NonNull
  public final View view3Divider;

  /**
   * view1 and view3Divider share the type View, and view2 and view3 share CardView. Swapping
   * either pair in bind's call compiles but binds the wrong views.
   */
  private ShimmerFragmentLatestContainerBinding(@NonNull View rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull View view1,
      @NonNull CardView view2, @NonNull CardView view3, @NonNull View view3Divider) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view3Divider = view3Divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFragmentLatestContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the @NonNull annotation is not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.shimmer_fragment_latest_container, parent);
    // parent now holds the inflated views, so it serves as the root that bind searches.
    return bind(parent);
  }

  @NonNull
  public static ShimmerFragmentLatestContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmer_view_container;
      // The shimmer container is checked first. If it is missing, none of the other four ids are
      // looked up.
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      // The generic lookup is cast to CardView at this assignment. A view of another type under
      // this id throws ClassCastException, not the missing-view error.
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      CardView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view3_divider;
      View view3Divider = ViewBindings.findChildViewById(rootView, id);
      if (view3Divider == null) {
        break missingId;
      }

      // The argument order must follow the constructor exactly: shimmer container, view1, view2,
      // view3, view3Divider.
      return new ShimmerFragmentLatestContainerBinding(rootView, shimmerViewContainer, view1, view2,
          view3, view3Divider);
    }
    // id holds the id of the lookup that broke out. For example, if the first two checks pass and
    // view2 is missing, the message ends in id/view2.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
