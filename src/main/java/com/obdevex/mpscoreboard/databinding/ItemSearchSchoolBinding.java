/*
 * Binds the item_search_school layout, whose root is a ConstraintLayout, to a divider View and two
 * TextViews, schoolName and schoolState. Both inflate overloads lead into bind, which resolves the
 * three children by ID and constructs an instance only when all are present; a missing one raises
 * a NullPointerException that names it.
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

import com.obdevex.mpscoreboard.R;

public final class ItemSearchSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class at the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView schoolState;

  private ItemSearchSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView schoolName, @NonNull TextView schoolState) {
    this.rootView = rootView;
    this.divider = divider;
    this.schoolName = schoolName;
    this.schoolState = schoolState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the row root itself; parent only supplies layout
    // params unless attachToParent requests the addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSchoolBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order is divider, school_name, school_state, and the first absent ID stops the
      // lookups.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.school_state;
      TextView schoolState = ViewBindings.findChildViewById(rootView, id);
      if (schoolState == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException.
      return new ItemSearchSchoolBinding((ConstraintLayout) rootView, divider, schoolName,
          schoolState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
