/*
 * Binds the item_scoreboard_entity_pills layout, whose root is a CardView, to five child
 * references: two ImageViews, a TextView and two plain Views. Both inflate overloads end in bind,
 * which looks up each child by ID and builds the instance through the private constructor only
 * when all five exist; otherwise it throws with the first missing ID.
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

public final class ItemScoreboardEntityPillsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView close;

  /**
   * closeClick and endDivider are typed as plain View, so any view class at those IDs satisfies
   * the lookup; code that needs a subtype must cast.
   */
  @NonNull
  public final View closeClick;

  @NonNull
  public final View endDivider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemScoreboardEntityPillsBinding(@NonNull CardView rootView, @NonNull ImageView close,
      @NonNull View closeClick, @NonNull View endDivider, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.close = close;
    this.closeClick = closeClick;
    this.endDivider = endDivider;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreboardEntityPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreboardEntityPillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the CardView itself; it is
    // attached only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_scoreboard_entity_pills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreboardEntityPillsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in the order close, close_click, end_divider, image, name, and only the first
      // absent one is reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_click;
      View closeClick = ViewBindings.findChildViewById(rootView, id);
      if (closeClick == null) {
        break missingId;
      }

      id = R.id.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root makes this cast throw ClassCastException even
      // after all the children were found.
      return new ItemScoreboardEntityPillsBinding((CardView) rootView, close, closeClick,
          endDivider, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
