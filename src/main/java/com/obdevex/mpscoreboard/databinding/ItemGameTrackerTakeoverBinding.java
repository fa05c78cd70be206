/*
 * Binds the item_game_tracker_takeover layout: a ConstraintLayout root that also fills the
 * container field, plus an icon image and four text views for inactive time, takeover, text and
 * title. Both inflate overloads end in bind, which takes the root directly for container, looks up
 * the other five children, and throws NullPointerException with the resource name of the first one
 * not found.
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

public final class ItemGameTrackerTakeoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, so container and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inactiveTime;

  @NonNull
  public final TextView takeover;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemGameTrackerTakeoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon,
      @NonNull TextView inactiveTime, @NonNull TextView takeover, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.inactiveTime = inactiveTime;
    this.takeover = takeover;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTrackerTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach stays false in the inflater call so it returns this layout's root, not the parent; the
   * root is added by hand only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemGameTrackerTakeoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_tracker_takeover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTrackerTakeoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root rather than searched for, since the lookup helper searches only below
      // the root. Because this cast runs first, a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inactive_time;
      TextView inactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTime == null) {
        break missingId;
      }

      id = R.id.takeover;
      TextView takeover = ViewBindings.findChildViewById(rootView, id);
      if (takeover == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGameTrackerTakeoverBinding((ConstraintLayout) rootView, container, icon,
          inactiveTime, takeover, text, title);
    }
    // id holds the last value set, the view whose lookup returned null: if icon is missing, the
    // message names icon even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
