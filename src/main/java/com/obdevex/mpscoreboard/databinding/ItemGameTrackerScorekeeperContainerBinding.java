/*
 * Binds the item_game_tracker_scorekeeper_container layout, whose root is a LinearLayout rather
 * than a ConstraintLayout. The root is exposed twice, through getRoot and through the
 * scorekeeperContainer field, because bind uses the root itself for that field instead of
 * searching for it. The other nine views must all be found below the root: an AppCompatTextView,
 * an indicator, a top divider, and a mascot CardView, image and text for each of two teams. If one
 * is missing, bind throws NullPointerException naming the first missing id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemGameTrackerScorekeeperContainerBinding implements ViewBinding {
  /**
   * The LinearLayout root, held under the same reference as scorekeeperContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatTextView, so the layout's scorekeeper1 view must be that type or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView scorekeeper1;

  /**
   * Never looked up by id, so it can never cause the missing-view exception; it is the root object
   * itself.
   */
  @NonNull
  public final LinearLayout scorekeeperContainer;

  @NonNull
  public final View scorekeeperIndicator;

  @NonNull
  public final CardView scorekeeperTeam1MascotContainer;

  @NonNull
  public final ImageView scorekeeperTeam1MascotImage;

  @NonNull
  public final TextView scorekeeperTeam1MascotText;

  @NonNull
  public final CardView scorekeeperTeam2MascotContainer;

  @NonNull
  public final ImageView scorekeeperTeam2MascotImage;

  @NonNull
  public final TextView scorekeeperTeam2MascotText;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, after every lookup that can fail has passed.
   */
  private ItemGameTrackerScorekeeperContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView scorekeeper1, @NonNull LinearLayout scorekeeperContainer,
      @NonNull View scorekeeperIndicator, @NonNull CardView scorekeeperTeam1MascotContainer,
      @NonNull ImageView scorekeeperTeam1MascotImage, @NonNull TextView scorekeeperTeam1MascotText,
      @NonNull CardView scorekeeperTeam2MascotContainer,
      @NonNull ImageView scorekeeperTeam2MascotImage, @NonNull TextView scorekeeperTeam2MascotText,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.scorekeeper1 = scorekeeper1;
    this.scorekeeperContainer = scorekeeperContainer;
    this.scorekeeperIndicator = scorekeeperIndicator;
    this.scorekeeperTeam1MascotContainer = scorekeeperTeam1MascotContainer;
    this.scorekeeperTeam1MascotImage = scorekeeperTeam1MascotImage;
    this.scorekeeperTeam1MascotText = scorekeeperTeam1MascotText;
    this.scorekeeperTeam2MascotContainer = scorekeeperTeam2MascotContainer;
    this.scorekeeperTeam2MascotImage = scorekeeperTeam2MascotImage;
    this.scorekeeperTeam2MascotText = scorekeeperTeam2MascotText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemGameTrackerScorekeeperContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflater call so the returned view is this layout's root, not the
   * parent. When attachToParent is true the root is added by hand, which needs a non-null parent.
   */
  @NonNull
  public static ItemGameTrackerScorekeeperContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_scorekeeper_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up scorekeeper1 first, then the indicator, the team 1 and team 2 mascot views, and
   * top_divider last. id is set before each lookup, so if both scorekeeper_indicator and
   * top_divider are absent, the exception names scorekeeper_indicator.
   */
  @NonNull
  public static ItemGameTrackerScorekeeperContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scorekeeper1;
      AppCompatTextView scorekeeper1 = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeper1 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since findChildViewById only searches below
      // the root. This cast runs right after the scorekeeper1 lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout scorekeeperContainer = (LinearLayout) rootView;

      id = R.id.scorekeeper_indicator;
      View scorekeeperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperIndicator == null) {
        break missingId;
      }

      id = R.id.scorekeeper_team_1_mascot_container;
      CardView scorekeeperTeam1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperTeam1MascotContainer == null) {
        break missingId;
      }

      id = R.id.scorekeeper_team_1_mascot_image;
      ImageView scorekeeperTeam1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperTeam1MascotImage == null) {
        break missingId;
      }

      id = R.id.scorekeeper_team_1_mascot_text;
      TextView scorekeeperTeam1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperTeam1MascotText == null) {
        break missingId;
      }

      id = R.id.scorekeeper_team_2_mascot_container;
      CardView scorekeeperTeam2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperTeam2MascotContainer == null) {
        break missingId;
      }

      id = R.id.scorekeeper_team_2_mascot_image;
      ImageView scorekeeperTeam2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperTeam2MascotImage == null) {
        break missingId;
      }

      id = R.id.scorekeeper_team_2_mascot_text;
      TextView scorekeeperTeam2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (scorekeeperTeam2MascotText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as scorekeeperContainer.
      return new ItemGameTrackerScorekeeperContainerBinding((LinearLayout) rootView, scorekeeper1,
          scorekeeperContainer, scorekeeperIndicator, scorekeeperTeam1MascotContainer,
          scorekeeperTeam1MascotImage, scorekeeperTeam1MascotText, scorekeeperTeam2MascotContainer,
          scorekeeperTeam2MascotImage, scorekeeperTeam2MascotText, topDivider);
    }
    // id still holds the view whose lookup returned null, and getResourceName gives its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
