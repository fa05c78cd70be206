/*
 * Binds the item_choose_a_college layout, a ConstraintLayout row holding a college image, a date
 * text, a title text, a divider and a view called selected. inflate either returns a detached root
 * or adds it to the given parent, then calls bind. bind resolves the five ids in order and throws
 * on the first one missing. A successful result therefore always has all five fields set.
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

public final class ItemChooseACollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collegeImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  /**
   * Held as a plain View rather than a widget subclass, so callers can only change generic View
   * state on it, such as visibility.
   */
  @NonNull
  public final View selected;

  @NonNull
  public final TextView title;

  /**
   * Only reachable from bind, so no instance exists with an unresolved view.
   */
  private ItemChooseACollegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collegeImage, @NonNull TextView date, @NonNull View divider,
      @NonNull View selected, @NonNull TextView title) {
    this.rootView = rootView;
    this.collegeImage = collegeImage;
    this.date = date;
    this.divider = divider;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseACollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attachment, leaving the caller to add the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseACollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_a_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseACollegeBinding bind(@NonNull View rootView) {
    // The id is overwritten before each lookup. When a lookup returns null, the break leaves that
    // id in place for the message below.
    int id;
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting without a check means a non-ConstraintLayout root throws ClassCastException here
      // instead of the missing-view error.
      return new ItemChooseACollegeBinding((ConstraintLayout) rootView, collegeImage, date, divider,
          selected, title);
    }
    // For example, if divider is absent, the message ends with
    // "com.obdevex.mpscoreboard:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
