/*
 * Binds the item_matchup_scoring_averages_linear_layout layout: a ConstraintLayout root with a
 * header, two stat text views and five divider views. The root is also exposed as container.
 * inflate creates the views and calls bind, which checks eight child ids in a fixed order. bind
 * either returns a fully populated binding or throws, naming the first missing id.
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

public final class ItemMatchupScoringAveragesLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView stat1;

  @NonNull
  public final View stat1Divider;

  @NonNull
  public final TextView stat2;

  @NonNull
  public final View topDivider;

  private ItemMatchupScoringAveragesLinearLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull TextView header, @NonNull View headerDivider, @NonNull TextView stat1,
      @NonNull View stat1Divider, @NonNull TextView stat2, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.divider = divider;
    this.header = header;
    this.headerDivider = headerDivider;
    this.stat1 = stat1;
    this.stat1Divider = stat1Divider;
    this.stat2 = stat2;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchupScoringAveragesLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchupScoringAveragesLinearLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_matchup_scoring_averages_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchupScoringAveragesLinearLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. Lookups run from
    // bottom_divider to top_divider, and only the first gap is reported.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // container is not looked up by id: it is the root itself cast, so container and getRoot()
      // return the same object. The cast runs after bottom_divider was found, so a root of another
      // type throws ClassCastException here before the other ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.stat1;
      TextView stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }

      // stat1_divider and top_divider are required only in this binding among the scoring-averages
      // ones, so this layout must define them or binding fails.
      id = R.id.stat1_divider;
      View stat1Divider = ViewBindings.findChildViewById(rootView, id);
      if (stat1Divider == null) {
        break missingId;
      }

      id = R.id.stat2;
      TextView stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ItemMatchupScoringAveragesLinearLayoutBinding((ConstraintLayout) rootView,
          bottomDivider, container, divider, header, headerDivider, stat1, stat1Divider, stat2,
          topDivider);
    }
    // Reports the failing id by its resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
