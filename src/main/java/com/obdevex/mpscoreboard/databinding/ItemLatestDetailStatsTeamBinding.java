/*
 * Holds typed references to the twelve required child views of the item_latest_detail_stats_team
 * layout, among them a nested RecyclerView and an AppCompatTextView. Both inflate overloads end in
 * bind, which resolves each id in turn. bind builds the binding through the private constructor
 * only when every view is present, and the first absent id aborts with a NullPointerException that
 * names it. getRoot exposes the top ConstraintLayout, which is the view to add to a list or
 * parent.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestDetailStatsTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View athleteClick;

  @NonNull
  public final View athleteDivider;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView athletePlacement;

  @NonNull
  public final View athletePlacementSpace;

  @NonNull
  public final TextView athleteStatsName;

  @NonNull
  public final AppCompatTextView contextName;

  /**
   * A list nested inside this item; the binding only finds it and attaches no adapter or layout
   * manager to it.
   */
  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView statsValue;

  /**
   * Called only from bind once all twelve views were found, so no field here is ever null.
   */
  private ItemLatestDetailStatsTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull View athleteClick, @NonNull View athleteDivider, @NonNull TextView athleteInfo,
      @NonNull TextView athleteName, @NonNull TextView athletePlacement,
      @NonNull View athletePlacementSpace, @NonNull TextView athleteStatsName,
      @NonNull AppCompatTextView contextName, @NonNull RecyclerView recyclerViewPlayers,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText,
      @NonNull TextView statsValue) {
    this.rootView = rootView;
    this.athleteClick = athleteClick;
    this.athleteDivider = athleteDivider;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athletePlacement = athletePlacement;
    this.athletePlacementSpace = athletePlacementSpace;
    this.athleteStatsName = athleteStatsName;
    this.contextName = contextName;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.statsValue = statsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestDetailStatsTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, so its layout params
    // must come from whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailStatsTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; the adding
    // happens below. Requesting attachment with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_latest_detail_stats_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailStatsTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id still holds the id that
      // found nothing.
      id = R.id.athlete_click;
      View athleteClick = ViewBindings.findChildViewById(rootView, id);
      if (athleteClick == null) {
        break missingId;
      }

      id = R.id.athlete_divider;
      View athleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleteDivider == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.athlete_placement;
      TextView athletePlacement = ViewBindings.findChildViewById(rootView, id);
      if (athletePlacement == null) {
        break missingId;
      }

      id = R.id.athlete_placement_space;
      View athletePlacementSpace = ViewBindings.findChildViewById(rootView, id);
      if (athletePlacementSpace == null) {
        break missingId;
      }

      id = R.id.athlete_stats_name;
      TextView athleteStatsName = ViewBindings.findChildViewById(rootView, id);
      if (athleteStatsName == null) {
        break missingId;
      }

      id = R.id.context_name;
      // The lookup is typed by the variable, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException instead of breaking out.
      AppCompatTextView contextName = ViewBindings.findChildViewById(rootView, id);
      if (contextName == null) {
        break missingId;
      }

      id = R.id.recycler_view_players;
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.stats_value;
      TextView statsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // top view is not a ConstraintLayout.
      return new ItemLatestDetailStatsTeamBinding((ConstraintLayout) rootView, athleteClick,
          athleteDivider, athleteInfo, athleteName, athletePlacement, athletePlacementSpace,
          athleteStatsName, contextName, recyclerViewPlayers, schoolMascot, schoolMascotText,
          statsValue);
    }
    // getResourceName turns the int id back into a full name such as package:id/context_name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
