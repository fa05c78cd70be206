/*
 * Binds the item_school_list_header layout, whose only child reference is the result_label text
 * view under a ConstraintLayout root. bind performs one lookup and either returns the binding or
 * throws naming result_label.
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

public final class ItemSchoolListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resultLabel;

  private ItemSchoolListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resultLabel) {
    this.rootView = rootView;
    this.resultLabel = resultLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created unattached and without layout params from a
    // container; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_school_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.result_label;
      TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      // The labeled block has one lookup, so reaching this line means result_label was found; the
      // root must still be a ConstraintLayout for the cast.
      return new ItemSchoolListHeaderBinding((ConstraintLayout) rootView, resultLabel);
    }
    // Only result_label can be reported here, since it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
