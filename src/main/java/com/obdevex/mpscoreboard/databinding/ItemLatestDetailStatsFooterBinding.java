/*
 * Binds item_latest_detail_stats_footer, a ConstraintLayout holding four TextViews: divider,
 * statDefinitions, statFaqs and text1. inflate builds the view and calls bind. bind fetches the
 * four children in that order and constructs the binding only when all are present. Otherwise it
 * throws with the first absent ID.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestDetailStatsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the divider fields of the other bindings here, this one is a TextView, so the view with
   * R.id.divider must be a TextView in this layout or bind throws ClassCastException.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView statDefinitions;

  @NonNull
  public final TextView statFaqs;

  @NonNull
  public final TextView text1;

  private ItemLatestDetailStatsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView divider, @NonNull TextView statDefinitions, @NonNull TextView statFaqs,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.divider = divider;
    this.statDefinitions = statDefinitions;
    this.statFaqs = statFaqs;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached, parent-less inflation; the caller must add the root to a container itself.
   */
  @NonNull
  public static ItemLatestDetailStatsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailStatsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_latest_detail_stats_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailStatsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: with stat_faqs absent, divider and stat_definitions are found, id is R.id.stat_faqs
    // when the block is left, and text1 is never looked up.
    missingId: {
      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stat_definitions;
      TextView statDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (statDefinitions == null) {
        break missingId;
      }

      id = R.id.stat_faqs;
      TextView statFaqs = ViewBindings.findChildViewById(rootView, id);
      if (statFaqs == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ItemLatestDetailStatsFooterBinding((ConstraintLayout) rootView, divider,
          statDefinitions, statFaqs, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
