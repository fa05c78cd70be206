/*
 * Binds the shorts activity's layout, which holds a share icon, a swipe hint, a toolbar and a
 * ViewPager2. The inflate overloads inflate the layout resource named in the code and pass its
 * root to bind. bind checks each of those views by ID in order, returning the binding only when
 * all are present and throwing with the first missing ID otherwise.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obdevex.mpscoreboard.R;

public final class ActivityObdeVexShortsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the ConstraintLayout that bind cast from the view it
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView swipeUpToSeeMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityObdeVexShortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView share, @NonNull TextView swipeUpToSeeMore, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.share = share;
    this.swipeUpToSeeMore = swipeUpToSeeMore;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdeVexShortsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdeVexShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here, not the class name, decides which views bind searches. The
    // parent only supplies layout params, since attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_max_preps_shorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns only a fully populated binding, or throws.
    return bind(root);
  }

  @NonNull
  public static ActivityObdeVexShortsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipe_up_to_see_more;
      TextView swipeUpToSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpToSeeMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // ViewPager2 is looked up like any other child; a view with this ID but another type fails
      // with a ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityObdeVexShortsBinding((ConstraintLayout) rootView, share, swipeUpToSeeMore,
          toolbar, viewPager);
    }
    // Reached only by a break. If share is found but swipe_up_to_see_more is not, id holds that ID
    // and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
