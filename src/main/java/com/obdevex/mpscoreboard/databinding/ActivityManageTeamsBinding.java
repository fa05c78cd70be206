/*
 * Gives typed, non-null access to the views of the manage-teams activity layout. The inflate
 * overloads build the view tree from that layout resource and pass its root to bind. bind looks up
 * each required child by ID in a fixed order. It either returns a binding that holds all of them
 * or throws, naming the first ID it could not find. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityManageTeamsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout object
   * that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingsTitle;

  private ActivityManageTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RecyclerView recyclerView,
      @NonNull View settingDivider, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.settingDivider = settingDivider;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityManageTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the inflater build layout params from
    // it, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_manage_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required child is checked here, so a layout missing one of them fails at inflation
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityManageTeamsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID of the view that
    // was not found.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_divider;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new ActivityManageTeamsBinding((ConstraintLayout) rootView, close, recyclerView,
          settingDivider, settingsTitle);
    }
    // Reached only by a break. For example, if close is found but recycler_view is not, the
    // message names recycler_view in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
