/*
 * Wraps a layout whose root is a LinearLayout holding a single RecyclerView, so callers reach the
 * list without their own id lookup. inflate builds the tree and passes it to bind. bind returns
 * the holder or throws when the RecyclerView is absent.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemTeamStandingsValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalLinearLayoutContainer;

  private ItemTeamStandingsValuesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalLinearLayoutContainer) {
    this.rootView = rootView;
    this.horizontalLinearLayoutContainer = horizontalLinearLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStandingsValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStandingsValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here, and attaching happens after inflation. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_standings_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStandingsValuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With only one lookup, the id reported on failure is always that of
    // horizontal_linear_layout_container.
    missingId: {
      id = R.id.horizontal_linear_layout_container;
      RecyclerView horizontalLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemTeamStandingsValuesBinding((LinearLayout) rootView,
          horizontalLinearLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
