/*
 * Holds typed references to the views of the athlete stats layout, whose top view is a
 * NestedScrollView. A caller gets an instance in one of two ways: inflate builds the layout from
 * R.layout.fragment_athlete_stats and passes its root to bind, or the caller calls bind directly
 * on a view that is already inflated. bind looks up fourteen child views by ID in a fixed order
 * and builds the object only when every one is found. The first missing ID stops the lookup with
 * an exception that names it. All fields are final, so an instance stays tied to the one view tree
 * it was bound to.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAthleteStatsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to this type, so binding a tree whose
   * root is not a NestedScrollView fails with a ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fixedLinearLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSports;

  @NonNull
  public final RecyclerView recyclerViewStatsGroup;

  @NonNull
  public final LinearLayout scrollableLinearLayout;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final Spinner spinnerSelectSeason;

  @NonNull
  public final TextView spinnerText;

  @NonNull
  public final TextView stats;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final TextView totalTextLabel;

  @NonNull
  public final TextView viewStatDefinitions;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAthleteStatsBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull LinearLayout fixedLinearLayout, @NonNull HorizontalScrollView horizontalScrollview,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerViewSports,
      @NonNull RecyclerView recyclerViewStatsGroup, @NonNull LinearLayout scrollableLinearLayout,
      @NonNull LinearLayout spinnerContainer, @NonNull Spinner spinnerSelectSeason,
      @NonNull TextView spinnerText, @NonNull TextView stats,
      @NonNull ConstraintLayout statsContainer, @NonNull TextView totalTextLabel,
      @NonNull TextView viewStatDefinitions) {
    this.rootView = rootView;
    this.divider = divider;
    this.fixedLinearLayout = fixedLinearLayout;
    this.horizontalScrollview = horizontalScrollview;
    this.progressBar = progressBar;
    this.recyclerViewSports = recyclerViewSports;
    this.recyclerViewStatsGroup = recyclerViewStatsGroup;
    this.scrollableLinearLayout = scrollableLinearLayout;
    this.spinnerContainer = spinnerContainer;
    this.spinnerSelectSeason = spinnerSelectSeason;
    this.spinnerText = spinnerText;
    this.stats = stats;
    this.statsContainer = statsContainer;
    this.totalTextLabel = totalTextLabel;
    this.viewStatDefinitions = viewStatDefinitions;
  }

  /**
   * Returns the view that bind was given, which is the top of the tree that every other field
   * lives under.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a parent itself.
   */
  @NonNull
  public static FragmentAthleteStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAthleteStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, because with true the inflater would
    // return the parent instead of the inflated root, and bind needs the root. The parent is still
    // passed so the root's layout params are built for it, and the view is attached on the next
    // lines only when asked.
    View root = inflater.inflate(R.layout.fragment_athlete_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAthleteStatsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step sets it before its lookup, so when a lookup fails
    // and breaks out of the labeled block, id still names the view that was missing.
    int id;
    // Labeled block used as a jump target: a missing view breaks out past the return to the
    // exception below, and a full pass returns from inside the block.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns the view cast to the type of the variable it is assigned to;
      // null means no view with this ID was found under rootView.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fixed_linear_layout;
      LinearLayout fixedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLinearLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_sports;
      RecyclerView recyclerViewSports = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSports == null) {
        break missingId;
      }

      id = R.id.recycler_view_stats_group;
      RecyclerView recyclerViewStatsGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatsGroup == null) {
        break missingId;
      }

      id = R.id.scrollable_linear_layout;
      LinearLayout scrollableLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLinearLayout == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinner_select_season;
      Spinner spinnerSelectSeason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectSeason == null) {
        break missingId;
      }

      id = R.id.spinner_text;
      TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      id = R.id.stats;
      TextView stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_container;
      ConstraintLayout statsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsContainer == null) {
        break missingId;
      }

      id = R.id.total_text_label;
      TextView totalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTextLabel == null) {
        break missingId;
      }

      id = R.id.view_stat_definitions;
      TextView viewStatDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (viewStatDefinitions == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmentAthleteStatsBinding((NestedScrollView) rootView, divider,
          fixedLinearLayout, horizontalScrollview, progressBar, recyclerViewSports,
          recyclerViewStatsGroup, scrollableLinearLayout, spinnerContainer, spinnerSelectSeason,
          spinnerText, stats, statsContainer, totalTextLabel, viewStatDefinitions);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a failed
    // lookup of R.id.stats_container reports a name ending in id/stats_container.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any bound view fails here, at bind time, rather than later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
