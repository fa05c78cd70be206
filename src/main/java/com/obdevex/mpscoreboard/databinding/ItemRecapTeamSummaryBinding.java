/*
 * Binds the item_recap_team_summary layout: its ConstraintLayout root plus three text views, two
 * stat labels and a stat name. Both inflate methods funnel into bind, which looks up the three
 * views in order and returns a binding only when all are present; otherwise it throws with the
 * resource name of the first one missing.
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

public final class ItemRecapTeamSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView statLabel1;

  @NonNull
  public final TextView statLabel2;

  @NonNull
  public final TextView statName;

  private ItemRecapTeamSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statLabel1, @NonNull TextView statLabel2, @NonNull TextView statName) {
    this.rootView = rootView;
    this.statLabel1 = statLabel1;
    this.statLabel2 = statLabel2;
    this.statName = statName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecapTeamSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecapTeamSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation, but the view is attached only
    // by the explicit addView below, so it is added at most once.
    View root = inflater.inflate(R.layout.item_recap_team_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecapTeamSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.stat_label1;
      TextView statLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (statLabel1 == null) {
        break missingId;
      }

      id = R.id.stat_label2;
      TextView statLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (statLabel2 == null) {
        break missingId;
      }

      id = R.id.stat_name;
      TextView statName = ViewBindings.findChildViewById(rootView, id);
      if (statName == null) {
        break missingId;
      }

      // All three lookups succeeded by this point, so the non-null fields hold; the root must be a
      // ConstraintLayout or the cast throws.
      return new ItemRecapTeamSummaryBinding((ConstraintLayout) rootView, statLabel1, statLabel2,
          statName);
    }
    // id still holds the value set just before the failed lookup; if stat_label1 and stat_label2
    // exist but stat_name does not, the exception names stat_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
