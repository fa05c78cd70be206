/*
 * Binds a notification-category item made of description and frequency text views and a
 * SwitchMaterial field called name. inflate builds the layout without attaching it and hands the
 * root to bind. bind looks up the three children in order and builds the binding only when all
 * three exist; otherwise it throws, naming the first absent id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obdevex.mpscoreboard.R;

public final class ItemNotificationSubstiptionCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView frequency;

  /**
   * Typed as SwitchMaterial, so one field carries both the text and the checked state of this
   * control.
   */
  @NonNull
  public final SwitchMaterial name;

  private ItemNotificationSubstiptionCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView frequency,
      @NonNull SwitchMaterial name) {
    this.rootView = rootView;
    this.description = description;
    this.frequency = frequency;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSubstiptionCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSubstiptionCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself instead of the parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notification_substiption_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSubstiptionCategoriesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookup order is description, frequency, then name. For example, a layout without
    // frequency reports frequency, and name is never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.name;
      SwitchMaterial name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNotificationSubstiptionCategoriesBinding((ConstraintLayout) rootView,
          description, frequency, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
