/*
 * Gives typed access to the item_native_contest_stats_linear_layout layout: a HorizontalScrollView
 * root and the LinearLayout inside it, scrollableLinearLayout. inflate builds the view tree and
 * hands its root to bind. bind finds the inner layout by ID and throws a NullPointerException
 * naming the ID if it is missing.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemNativeContestStatsLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The inner LinearLayout exposed for callers; it is looked up below the root, not taken from the
   * root itself.
   */
  @NonNull
  public final LinearLayout scrollableLinearLayout;

  private ItemNativeContestStatsLinearLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout scrollableLinearLayout) {
    this.rootView = rootView;
    this.scrollableLinearLayout = scrollableLinearLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeContestStatsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeContestStatsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_contest_stats_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeContestStatsLinearLayoutBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but not the root, and returns null when
      // nothing carries the ID.
      LinearLayout scrollableLinearLayout = ViewBindings.findChildViewById(rootView, R.id.scrollable_linear_layout);
      if (scrollableLinearLayout == null) {
        id = R.id.scrollable_linear_layout;
        break missingId;
      }

      // The root must be a HorizontalScrollView for this cast to succeed.
      return new ItemNativeContestStatsLinearLayoutBinding((HorizontalScrollView) rootView,
          scrollableLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
