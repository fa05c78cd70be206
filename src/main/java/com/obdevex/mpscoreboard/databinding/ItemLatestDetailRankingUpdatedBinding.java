/*
 * Binds item_latest_detail_ranking_updated, whose whole layout is a single TextView. bind casts
 * the root and stores the same object both as the root and as the date field. No child lookup
 * happens, so the only failures are a null root or a root that is not a TextView.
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

public final class ItemLatestDetailRankingUpdatedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as rootView, so setting text on date changes the root itself.
   */
  @NonNull
  public final TextView date;

  private ItemLatestDetailRankingUpdatedBinding(@NonNull TextView rootView,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailRankingUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailRankingUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_latest_detail_ranking_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailRankingUpdatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView date = (TextView) rootView;

    return new ItemLatestDetailRankingUpdatedBinding((TextView) rootView, date);
  }
}
