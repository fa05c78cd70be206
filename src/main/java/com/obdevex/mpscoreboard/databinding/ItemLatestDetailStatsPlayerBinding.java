/*
 * Binds item_latest_detail_stats_player and exposes thirteen required child views, among them
 * image and text views named for an athlete, two AppCompatTextView headers and a RecyclerView.
 * inflate creates the view tree and delegates to bind. bind looks up every child in a fixed order
 * and constructs the binding only when each one is found. The result is a plain holder: each field
 * is final and public, and this class does nothing with the views beyond exposing them.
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

public final class ItemLatestDetailStatsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with the ID athlete_click satisfies bind; View itself
   * offers setOnClickListener, so no cast is needed to react to taps.
   */
  @NonNull
  public final View athleteClick;

  @NonNull
  public final View athleteDivider;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final TextView athletePlacement;

  /**
   * Also a plain View; bind checks only that it exists, not its class.
   */
  @NonNull
  public final View athletePlacementSpace;

  @NonNull
  public final TextView athleteStatsName;

  @NonNull
  public final AppCompatTextView contextName;

  @NonNull
  public final AppCompatTextView fullLeaders;

  @NonNull
  public final TextView position;

  /**
   * This class configures nothing on the list; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final TextView statsValue;

  private ItemLatestDetailStatsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View athleteClick, @NonNull View athleteDivider, @NonNull ImageView athleteImage,
      @NonNull TextView athleteInfo, @NonNull TextView athleteName,
      @NonNull TextView athletePlacement, @NonNull View athletePlacementSpace,
      @NonNull TextView athleteStatsName, @NonNull AppCompatTextView contextName,
      @NonNull AppCompatTextView fullLeaders, @NonNull TextView position,
      @NonNull RecyclerView recyclerViewPlayers, @NonNull TextView statsValue) {
    this.rootView = rootView;
    this.athleteClick = athleteClick;
    this.athleteDivider = athleteDivider;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteName = athleteName;
    this.athletePlacement = athletePlacement;
    this.athletePlacementSpace = athletePlacementSpace;
    this.athleteStatsName = athleteStatsName;
    this.contextName = contextName;
    this.fullLeaders = fullLeaders;
    this.position = position;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.statsValue = statsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so no container's layout parameters are
   * applied to the root.
   */
  @NonNull
  public static ItemLatestDetailStatsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestDetailStatsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachment happens only through the addView below,
    // and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_latest_detail_stats_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestDetailStatsPlayerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Thirteen checks share one id variable, and the failing lookup is the last to assign it. With
    // both position and stats_value absent, position is checked first, the break fires there, and
    // the message ends with id/position.
    missingId: {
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

      id = R.id.athlete_image;
      // The generic lookup casts to ImageView on assignment; a view with this ID of an unrelated
      // class throws ClassCastException instead of taking the break.
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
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
      // contextName and fullLeaders need an AppCompatTextView, while the other text fields accept
      // any TextView.
      AppCompatTextView contextName = ViewBindings.findChildViewById(rootView, id);
      if (contextName == null) {
        break missingId;
      }

      id = R.id.full_leaders;
      AppCompatTextView fullLeaders = ViewBindings.findChildViewById(rootView, id);
      if (fullLeaders == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.recycler_view_players;
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.stats_value;
      TextView statsValue = ViewBindings.findChildViewById(rootView, id);
      if (statsValue == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemLatestDetailStatsPlayerBinding((ConstraintLayout) rootView, athleteClick,
          athleteDivider, athleteImage, athleteInfo, athleteName, athletePlacement,
          athletePlacementSpace, athleteStatsName, contextName, fullLeaders, position,
          recyclerViewPlayers, statsValue);
    }
    // Resolves the failed ID through the root's Resources; an ID unknown to them makes
    // getResourceName throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
