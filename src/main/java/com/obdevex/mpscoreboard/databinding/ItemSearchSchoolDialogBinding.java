/*
 * Gives typed access to the views of the item_search_school_dialog layout: a LinearLayoutCompat
 * root holding a divider and two text views for a school's name and state. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every required child once and returns a
 * holder whose fields never change after that. Callers can also call bind alone on a view they
 * already inflated; the same lookups and checks then apply.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemSearchSchoolDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView schoolState;

  private ItemSearchSchoolDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull TextView schoolName, @NonNull TextView schoolState) {
    this.rootView = rootView;
    this.divider = divider;
    this.schoolName = schoolName;
    this.schoolState = schoolState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSchoolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, and the new root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSchoolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false still lets the inflater build layout params of
    // the parent's type for the root. Attaching is left to the optional addView below. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_school_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSchoolDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayoutCompat. A view of another type fails
      // here with a ClassCastException, but only after all three children were found.
      return new ItemSearchSchoolDialogBinding((LinearLayoutCompat) rootView, divider, schoolName,
          schoolState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
