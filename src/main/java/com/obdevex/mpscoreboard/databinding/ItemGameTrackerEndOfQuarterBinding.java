/*
 * Gives typed access to the item_game_tracker_end_of_quarter layout: its ConstraintLayout root and
 * eight children, including a LinearLayout and two result text views. inflate builds the view tree
 * and delegates to bind, which looks up each child by id in a fixed order and throws with that
 * id's resource name at the first miss. Callers then use the public fields, which are final and
 * never null once bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemGameTrackerEndOfQuarterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView result1;

  @NonNull
  public final TextView result2;

  /**
   * bind checks only that each id exists somewhere under the root, not that result1 and result2
   * sit inside this container.
   */
  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView title;

  private ItemGameTrackerEndOfQuarterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull TextView result1,
      @NonNull TextView result2, @NonNull LinearLayout resultContainer, @NonNull TextView text,
      @NonNull TextView timeRemaining, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.result1 = result1;
    this.result2 = result2;
    this.resultContainer = resultContainer;
    this.text = text;
    this.timeRemaining = timeRemaining;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTrackerEndOfQuarterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy itself, and the
    // root gets no parent LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTrackerEndOfQuarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must stay false here. With true, LayoutInflater returns the parent rather than
    // the new root, and bind would then cast and search the parent instead.
    View root = inflater.inflate(R.layout.item_game_tracker_end_of_quarter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTrackerEndOfQuarterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order. If both time_remaining and title were absent, the thrown
      // message would name only time_remaining.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      return new ItemGameTrackerEndOfQuarterBinding((ConstraintLayout) rootView, date, icon,
          result1, result2, resultContainer, text, timeRemaining, title);
    }
    // getResourceName maps the int id back to its full name, such as
    // com.obdevex.mpscoreboard:id/result_container, so the message is readable rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
