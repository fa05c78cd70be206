/*
 * Binds the item_roster_by_class layout, exposing two plain views, a background and a divider, and
 * two text views, name and value, alongside the ConstraintLayout root. inflate creates the layout
 * and passes it to bind; bind resolves the four ids in a fixed order and throws on the first one
 * it cannot find, so a returned binding always has all four fields set.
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

public final class ItemRosterByClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under this id and callers get only the
   * methods common to every View.
   */
  @NonNull
  public final View backgroundValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final View rosterDivider;

  @NonNull
  public final TextView value;

  private ItemRosterByClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundValue, @NonNull TextView name, @NonNull View rosterDivider,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.backgroundValue = backgroundValue;
    this.name = name;
    this.rosterDivider = rosterDivider;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRosterByClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied as layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRosterByClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roster_by_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRosterByClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_value;
      View backgroundValue = ViewBindings.findChildViewById(rootView, id);
      if (backgroundValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.roster_divider;
      View rosterDivider = ViewBindings.findChildViewById(rootView, id);
      if (rosterDivider == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reaching this line means all four views exist; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ItemRosterByClassBinding((ConstraintLayout) rootView, backgroundValue, name,
          rosterDivider, value);
    }
    // Reached only by break, so id names the first view missing, checked in the order
    // background_value, name, roster_divider, value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
