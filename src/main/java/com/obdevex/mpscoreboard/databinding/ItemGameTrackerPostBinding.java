/*
 * Binds the item_game_tracker_post layout: a ConstraintLayout root plus fourteen required child
 * views, among them a RecyclerView, a CardView, several image views and many text views, each kept
 * in a public final field. Callers either inflate the layout with one of the two inflate methods
 * or pass an already inflated view to bind. Both paths end in bind, which looks up every child by
 * id before building the object, so a binding never exists with a view missing.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemGameTrackerPostBinding implements ViewBinding {
  /**
   * The root of the item; bind casts the view it is given to ConstraintLayout only after every
   * child is found, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null, because the constructor is reached only after
   * all fourteen lookups in bind have succeeded.
   */
  @NonNull
  public final RecyclerView athleteRecyclerView;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView mascot;

  @NonNull
  public final ImageView mascotImage;

  @NonNull
  public final TextView mascotText;

  @NonNull
  public final TextView result1;

  @NonNull
  public final TextView result2;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final View schoolIndicator;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private ItemGameTrackerPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView athleteRecyclerView, @NonNull TextView date, @NonNull View divider,
      @NonNull ImageView icon, @NonNull CardView mascot, @NonNull ImageView mascotImage,
      @NonNull TextView mascotText, @NonNull TextView result1, @NonNull TextView result2,
      @NonNull LinearLayout resultContainer, @NonNull View schoolIndicator, @NonNull TextView text,
      @NonNull TextView timeRemaining, @NonNull TextView title) {
    this.rootView = rootView;
    this.athleteRecyclerView = athleteRecyclerView;
    this.date = date;
    this.divider = divider;
    this.icon = icon;
    this.mascot = mascot;
    this.mascotImage = mascotImage;
    this.mascotText = mascotText;
    this.result1 = result1;
    this.result2 = result2;
    this.resultContainer = resultContainer;
    this.schoolIndicator = schoolIndicator;
    this.text = text;
    this.timeRemaining = timeRemaining;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ItemGameTrackerPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params suit it, while attach
   * stays false so the inflater returns this layout's root rather than the parent, which bind
   * needs. When attachToParent is true the root is added by hand, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static ItemGameTrackerPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, from athlete_recycler_view to title, with
   * ViewBindings.findChildViewById, which searches below the root. The id is set before each
   * lookup, so the first null leaves id on that view: if both date and title are absent, date is
   * checked second and is the one reported.
   */
  @NonNull
  public static ItemGameTrackerPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.athlete_recycler_view;
      RecyclerView athleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (athleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mascot;
      CardView mascot = ViewBindings.findChildViewById(rootView, id);
      if (mascot == null) {
        break missingId;
      }

      id = R.id.mascot_image;
      ImageView mascotImage = ViewBindings.findChildViewById(rootView, id);
      if (mascotImage == null) {
        break missingId;
      }

      id = R.id.mascot_text;
      TextView mascotText = ViewBindings.findChildViewById(rootView, id);
      if (mascotText == null) {
        break missingId;
      }

      id = R.id.result1;
      TextView result1 = ViewBindings.findChildViewById(rootView, id);
      if (result1 == null) {
        break missingId;
      }

      id = R.id.result2;
      TextView result2 = ViewBindings.findChildViewById(rootView, id);
      if (result2 == null) {
        break missingId;
      }

      id = R.id.result_container;
      LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.school_indicator;
      View schoolIndicator = ViewBindings.findChildViewById(rootView, id);
      if (schoolIndicator == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time_remaining;
      TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (timeRemaining == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGameTrackerPostBinding((ConstraintLayout) rootView, athleteRecyclerView, date,
          divider, icon, mascot, mascotImage, mascotText, result1, result2, resultContainer,
          schoolIndicator, text, timeRemaining, title);
    }
    // Turns the numeric id of the first missing view into its resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, when bind runs, rather than later when one of
    // the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
