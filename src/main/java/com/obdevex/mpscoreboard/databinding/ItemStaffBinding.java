/*
 * Binds the item_staff layout: a ConstraintLayout row with an image view named athleteImage, a
 * divider, an edit image view, and two text views for staff info and name. inflate creates the
 * views and may add them to a parent, then always delegates to bind. bind resolves all five
 * children in order and throws on the first one the layout lacks. The holder built from them keeps
 * those references fixed for its lifetime.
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

public final class ItemStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView staffInfo;

  @NonNull
  public final TextView staffName;

  private ItemStaffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView athleteImage,
      @NonNull View divider, @NonNull ImageView edit, @NonNull TextView staffInfo,
      @NonNull TextView staffName) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.divider = divider;
    this.edit = edit;
    this.staffInfo = staffInfo;
    this.staffName = staffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so it returns the row rather than the parent. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Lookup order is athlete_image, divider, edit, staff_info, staff_name. For example, if only
    // edit is missing, the first two lookups succeed, id becomes R.id.edit, and the break skips
    // the staff_info and staff_name lookups and the constructor.
    missingId: {
      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.staff_info;
      TextView staffInfo = ViewBindings.findChildViewById(rootView, id);
      if (staffInfo == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      // This cast is the point where a root of the wrong type is rejected, after all five children
      // were found.
      return new ItemStaffBinding((ConstraintLayout) rootView, athleteImage, divider, edit,
          staffInfo, staffName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
