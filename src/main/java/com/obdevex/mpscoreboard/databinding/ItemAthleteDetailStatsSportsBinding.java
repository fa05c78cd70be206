/*
 * Binds a sports row whose ConstraintLayout root holds an indicator View and a sports name
 * TextView. Instances always come from bind, which is reached directly or through inflate once the
 * layout is inflated. bind finds both children by id before constructing. A missing child ends in
 * a NullPointerException naming its resource, so the public fields are never null.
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

public final class ItemAthleteDetailStatsSportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView sportsName;

  private ItemAthleteDetailStatsSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull TextView sportsName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.sportsName = sportsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailStatsSportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteDetailStatsSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows the parent's layout params, and the
    // explicit addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_athlete_detail_stats_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteDetailStatsSportsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // indicator is looked up first, so when both children are absent the message names indicator.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sports_name;
      TextView sportsName = ViewBindings.findChildViewById(rootView, id);
      if (sportsName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a root of another type fails with a
      // ClassCastException rather than a missing-view error.
      return new ItemAthleteDetailStatsSportsBinding((ConstraintLayout) rootView, indicator,
          sportsName);
    }
    // id holds the lookup that failed; for example, when only sports_name is missing, the name
    // returned ends in id/sports_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
