/*
 * Holds typed references to the thirteen required child views of the item_latest_national_ranking
 * layout, a CardView with ranking text fields, a movement image and a nested RecyclerView. Both
 * inflate overloads end in bind, which looks the ids up one by one. bind calls the private
 * constructor only when all thirteen views are present; otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the CardView.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemLatestNationalRankingBinding implements ViewBinding {
  /**
   * Comes from the CardView cast in bind, so the layout's top view must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bgColor;

  /**
   * Declared as AppCompatTextView, like most text fields here, so the matching view in the layout
   * must be one, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView fullRankings;

  @NonNull
  public final View hashBackground;

  @NonNull
  public final View hashDivider;

  @NonNull
  public final AppCompatTextView movement;

  @NonNull
  public final ImageView movementImage;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView rank;

  /**
   * A list nested in the card; this class only finds it and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerViewRankings;

  @NonNull
  public final AppCompatTextView standingPlacement;

  @NonNull
  public final AppCompatTextView str;

  @NonNull
  public final AppCompatTextView team;

  /**
   * Only bind calls this, and only once all thirteen lookups have found a view.
   */
  private ItemLatestNationalRankingBinding(@NonNull CardView rootView, @NonNull View bgColor,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView fullRankings,
      @NonNull View hashBackground, @NonNull View hashDivider, @NonNull AppCompatTextView movement,
      @NonNull ImageView movementImage, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView rank, @NonNull RecyclerView recyclerViewRankings,
      @NonNull AppCompatTextView standingPlacement, @NonNull AppCompatTextView str,
      @NonNull AppCompatTextView team) {
    this.rootView = rootView;
    this.bgColor = bgColor;
    this.date = date;
    this.fullRankings = fullRankings;
    this.hashBackground = hashBackground;
    this.hashDivider = hashDivider;
    this.movement = movement;
    this.movementImage = movementImage;
    this.name = name;
    this.rank = rank;
    this.recyclerViewRankings = recyclerViewRankings;
    this.standingPlacement = standingPlacement;
    this.str = str;
    this.team = team;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestNationalRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestNationalRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the step below does the attaching; passing parent still gives
    // the root layout params that match it. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.item_latest_national_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestNationalRankingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that was absent.
      // The checks run in the order below and stop at the first gap.
      id = R.id.bg_color;
      View bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.full_rankings;
      AppCompatTextView fullRankings = ViewBindings.findChildViewById(rootView, id);
      if (fullRankings == null) {
        break missingId;
      }

      id = R.id.hash_background;
      View hashBackground = ViewBindings.findChildViewById(rootView, id);
      if (hashBackground == null) {
        break missingId;
      }

      id = R.id.hash_divider;
      View hashDivider = ViewBindings.findChildViewById(rootView, id);
      if (hashDivider == null) {
        break missingId;
      }

      id = R.id.movement;
      AppCompatTextView movement = ViewBindings.findChildViewById(rootView, id);
      if (movement == null) {
        break missingId;
      }

      id = R.id.movement_image;
      ImageView movementImage = ViewBindings.findChildViewById(rootView, id);
      if (movementImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      AppCompatTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recycler_view_rankings;
      RecyclerView recyclerViewRankings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRankings == null) {
        break missingId;
      }

      id = R.id.standing_placement;
      AppCompatTextView standingPlacement = ViewBindings.findChildViewById(rootView, id);
      if (standingPlacement == null) {
        break missingId;
      }

      id = R.id.str;
      AppCompatTextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.team;
      AppCompatTextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // Reached only after every lookup has passed. If the top view is not a CardView, this line
      // throws ClassCastException.
      return new ItemLatestNationalRankingBinding((CardView) rootView, bgColor, date, fullRankings,
          hashBackground, hashDivider, movement, movementImage, name, rank, recyclerViewRankings,
          standingPlacement, str, team);
    }
    // getResourceName gives the full name, for example package:id/recycler_view_rankings if that
    // list is missing, and the name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
