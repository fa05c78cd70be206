/*
 * Binds the views of the fragment_latest_detail_stats layout into typed final fields, so callers
 * reach them without their own id lookups. A binding comes from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or from calling bind directly on a root that
 * is already inflated. bind looks up seventeen child views in field order and constructs the
 * binding only when every one is found. Otherwise it throws, naming the first absent id. The
 * instance holds no other state, and its fields never change after the constructor.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class FragmentLatestDetailStatsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is found by id below the root and set once in the constructor. Because bind
   * constructs only after every lookup succeeded, none of them is null.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final View filterBgForShadow;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final TextView filterNameInfo;

  @NonNull
  public final View gotItClick;

  @NonNull
  public final TextView noStats;

  @NonNull
  public final LinearLayoutCompat noStatsContainer;

  @NonNull
  public final RadioButton player;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerViewPlayerStats;

  @NonNull
  public final RecyclerView recyclerViewTeamStats;

  @NonNull
  public final View shadowView;

  @NonNull
  public final RadioButton team;

  @NonNull
  public final ImageView tooltip;

  /**
   * Found by id among the root's children, so this is a nested ConstraintLayout and not the root
   * itself, although the two share a type.
   */
  @NonNull
  public final ConstraintLayout uiContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameters follow the field order.
   */
  private FragmentLatestDetailStatsBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView change, @NonNull ImageView filter, @NonNull View filterBgForShadow,
      @NonNull TextView filterName, @NonNull TextView filterNameInfo, @NonNull View gotItClick,
      @NonNull TextView noStats, @NonNull LinearLayoutCompat noStatsContainer,
      @NonNull RadioButton player, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerViewPlayerStats, @NonNull RecyclerView recyclerViewTeamStats,
      @NonNull View shadowView, @NonNull RadioButton team, @NonNull ImageView tooltip,
      @NonNull ConstraintLayout uiContainer) {
    this.rootView = rootView;
    this.bg = bg;
    this.change = change;
    this.filter = filter;
    this.filterBgForShadow = filterBgForShadow;
    this.filterName = filterName;
    this.filterNameInfo = filterNameInfo;
    this.gotItClick = gotItClick;
    this.noStats = noStats;
    this.noStatsContainer = noStatsContainer;
    this.player = player;
    this.radioGroup = radioGroup;
    this.recyclerViewPlayerStats = recyclerViewPlayerStats;
    this.recyclerViewTeamStats = recyclerViewTeamStats;
    this.shadowView = shadowView;
    this.team = team;
    this.tooltip = tooltip;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, so it is the same instance whether the binding came from
    // inflate or from bind.
    return rootView;
  }

  @NonNull
  public static FragmentLatestDetailStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the root
    // is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatestDetailStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; false stops
    // the inflater from attaching it, leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_latest_detail_stats, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing, the exception leaves the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLatestDetailStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break, id holds exactly the id that
      // failed.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_bg_for_shadow;
      View filterBgForShadow = ViewBindings.findChildViewById(rootView, id);
      if (filterBgForShadow == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filter_name_info;
      TextView filterNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (filterNameInfo == null) {
        break missingId;
      }

      id = R.id.got_it_click;
      View gotItClick = ViewBindings.findChildViewById(rootView, id);
      if (gotItClick == null) {
        break missingId;
      }

      id = R.id.no_stats;
      TextView noStats = ViewBindings.findChildViewById(rootView, id);
      if (noStats == null) {
        break missingId;
      }

      id = R.id.no_stats_container;
      LinearLayoutCompat noStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noStatsContainer == null) {
        break missingId;
      }

      id = R.id.player;
      RadioButton player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view_player_stats;
      RecyclerView recyclerViewPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayerStats == null) {
        break missingId;
      }

      id = R.id.recycler_view_team_stats;
      RecyclerView recyclerViewTeamStats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeamStats == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.team;
      RadioButton team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.tooltip;
      ImageView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.ui_container;
      ConstraintLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast still throws
      // ClassCastException if the root is some other view type, even though every child was found.
      return new FragmentLatestDetailStatsBinding((ConstraintLayout) rootView, bg, change, filter,
          filterBgForShadow, filterName, filterNameInfo, gotItClick, noStats, noStatsContainer,
          player, radioGroup, recyclerViewPlayerStats, recyclerViewTeamStats, shadowView, team,
          tooltip, uiContainer);
    }
    // For example, if bg, change and filter are found but filter_bg_for_shadow is not, id was last
    // set to R.id.filter_bg_for_shadow, and the message ends with that id's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
