/*
 * Gives typed access to the item_athlete_awards card: a CardView root holding the award name and
 * date TextViews and a badge ImageView. inflate creates the tree and passes it to bind. bind
 * checks the three IDs in the order award_name, badge, date, and builds the holder only when all
 * three are present.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteAwardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView date;

  private ItemAthleteAwardsBinding(@NonNull CardView rootView, @NonNull TextView awardName,
      @NonNull ImageView badge, @NonNull TextView date) {
    this.rootView = rootView;
    this.awardName = awardName;
    this.badge = badge;
    this.date = date;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthleteAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the view joins the parent
    // through addView below, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_athlete_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthleteAwardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root must itself be a CardView; binding any other view type that happens to contain
      // these IDs throws ClassCastException here.
      return new ItemAthleteAwardsBinding((CardView) rootView, awardName, badge, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
