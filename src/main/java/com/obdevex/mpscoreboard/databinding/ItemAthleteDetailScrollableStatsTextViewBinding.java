/*
 * Gives typed access to a layout whose root is a single TextView and which has no children to look
 * up. Both inflate overloads end in bind. bind only null-checks and casts the root, so the
 * layout's root must be a TextView.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailScrollableStatsTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAthleteDetailScrollableStatsTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailScrollableStatsTextViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailScrollableStatsTextViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_athlete_detail_scrollable_stats_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailScrollableStatsTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ItemAthleteDetailScrollableStatsTextViewBinding((TextView) rootView);
  }
}
