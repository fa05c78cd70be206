/*
 * Binds the item_college_interests layout: a ConstraintLayout root with a college image, date,
 * number and title texts, and a divider. The inflate overloads inflate detached, optionally add
 * the root to the given parent, then delegate to bind, which resolves all five children or throws
 * naming the first missing one.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemCollegeInterestsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the exact view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collegeImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ItemCollegeInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collegeImage, @NonNull TextView date, @NonNull View divider,
      @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.collegeImage = collegeImage;
    this.date = date;
    this.divider = divider;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollegeInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollegeInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here, a true attachToParent with a null parent fails at addView
    // rather than during inflation.
    View root = inflater.inflate(R.layout.item_college_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollegeInterestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. On the first null the block is left with id set to that view's
    // id.
    missingId: {
      id = R.id.college_image;
      ImageView collegeImage = ViewBindings.findChildViewById(rootView, id);
      if (collegeImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget carrying the divider id satisfies this lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. A root of another type throws ClassCastException
      // here, after all lookups have succeeded.
      return new ItemCollegeInterestsBinding((ConstraintLayout) rootView, collegeImage, date,
          divider, number, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
