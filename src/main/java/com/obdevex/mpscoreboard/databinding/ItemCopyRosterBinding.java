/*
 * Binds the views that item_copy_roster places into a parent container: two roster-building texts,
 * a copy-roster text and a ConstraintLayout container. inflate always attaches the inflated layout
 * to the given parent and then binds against that parent, so getRoot returns the parent itself.
 * bind also accepts any view whose descendants carry the four ids, and it performs no cast on the
 * root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemCopyRosterBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buildYourRosterLabel;

  @NonNull
  public final TextView buildYourRosterText;

  @NonNull
  public final TextView copyRoster;

  @NonNull
  public final ConstraintLayout copyRosterContainer;

  private ItemCopyRosterBinding(@NonNull View rootView,
      @NonNull TextView buildYourRosterLabel, @NonNull TextView buildYourRosterText,
      @NonNull TextView copyRoster, @NonNull ConstraintLayout copyRosterContainer) {
    this.rootView = rootView;
    this.buildYourRosterLabel = buildYourRosterLabel;
    this.buildYourRosterText = buildYourRosterText;
    this.copyRoster = copyRoster;
    this.copyRosterContainer = copyRosterContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopyRosterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here: without it there is nothing to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become descendants of
    // parent.
    inflater.inflate(R.layout.item_copy_roster, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCopyRosterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first missing view leaves its id in id for the
    // exception.
    missingId: {
      id = R.id.build_your_roster_label;
      TextView buildYourRosterLabel = ViewBindings.findChildViewById(rootView, id);
      if (buildYourRosterLabel == null) {
        break missingId;
      }

      id = R.id.build_your_roster_text;
      TextView buildYourRosterText = ViewBindings.findChildViewById(rootView, id);
      if (buildYourRosterText == null) {
        break missingId;
      }

      id = R.id.copy_roster;
      TextView copyRoster = ViewBindings.findChildViewById(rootView, id);
      if (copyRoster == null) {
        break missingId;
      }

      id = R.id.copy_roster_container;
      ConstraintLayout copyRosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyRosterContainer == null) {
        break missingId;
      }

      return new ItemCopyRosterBinding(rootView, buildYourRosterLabel, buildYourRosterText,
          copyRoster, copyRosterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
