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

/**
 * Purpose: The ItemTeamRankingsInfoPopupBinding class provides a utility to access the 
 * item_team_rankings_info_popup.xml layout's UI components using the Android ViewBinding framework. 
 * It simplifies view initialization by generating type-safe references for all UI elements 
 * defined in the XML file.
 *
 * Key Components:
 * Root Element: Binds the <ConstraintLayout> as the root view, representing the primary container.
 * UI Components: Includes references to:
 *  <ImageView> - Represents a close button for the popup. 
 *  <TextView> - The FAQ entry. 
 *  <TextView> - Provides an option to suggest edits.
 *
 * Key Methods:
 *  {@code bind(View rootView)} - Binds the view hierarchy to the generated binding object, 
 *  throwing a NullPointerException if a required view is missing.
 *
 */
public final class ItemTeamRankingsInfoPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView suggestEdit;

  private ItemTeamRankingsInfoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView faq, @NonNull TextView suggestEdit) {
    this.rootView = rootView;
    this.close = close;
    this.faq = faq;
    this.suggestEdit = suggestEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamRankingsInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamRankingsInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so the popup root is what gets bound.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_rankings_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamRankingsInfoPopupBinding bind(@NonNull View rootView) {
    int id;
    // Checks close, faq and suggestEdit in that order and stops at the first that is absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.suggest_edit;
      TextView suggestEdit = ViewBindings.findChildViewById(rootView, id);
      if (suggestEdit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemTeamRankingsInfoPopupBinding((ConstraintLayout) rootView, close, faq,
          suggestEdit);
    }
    // Names the missing view by resource name, e.g. ending in "id/suggest_edit", instead of a raw
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
