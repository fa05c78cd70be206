/*
 * Wraps the item_native_contest_stats_horizontal_linear_layout layout, whose root is a
 * LinearLayout with no child views bound, so the binding holds just that root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

public final class ItemNativeContestStatsHorizontalLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNativeContestStatsHorizontalLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeContestStatsHorizontalLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeContestStatsHorizontalLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first; the optional addView that follows does the attaching.
    View root = inflater.inflate(R.layout.item_native_contest_stats_horizontal_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeContestStatsHorizontalLinearLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new ItemNativeContestStatsHorizontalLinearLayoutBinding((LinearLayout) rootView);
  }
}
