/*
 * Binds the item_edit_favorites layout: a ConstraintLayout root with six required children, namely
 * admin_type, school_info, school_mascot, school_mascot_text, school_name and unfollow. The
 * inflate overloads create the tree and hand it to bind. bind resolves the children in that order
 * and either returns a binding with every reference set or throws for the first absent ID.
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

public final class ItemEditFavoritesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adminType;

  @NonNull
  public final TextView schoolInfo;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final ImageView unfollow;

  private ItemEditFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adminType, @NonNull TextView schoolInfo, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull TextView schoolName,
      @NonNull ImageView unfollow) {
    this.rootView = rootView;
    this.adminType = adminType;
    this.schoolInfo = schoolInfo;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.unfollow = unfollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it once. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFavoritesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // school_mascot and school_mascot_text are separate required IDs. If only school_mascot_text
    // were missing, school_mascot would be found and the message would name school_mascot_text.
    missingId: {
      id = R.id.admin_type;
      TextView adminType = ViewBindings.findChildViewById(rootView, id);
      if (adminType == null) {
        break missingId;
      }

      id = R.id.school_info;
      TextView schoolInfo = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfo == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.unfollow;
      ImageView unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes a ConstraintLayout root.
      return new ItemEditFavoritesBinding((ConstraintLayout) rootView, adminType, schoolInfo,
          schoolMascot, schoolMascotText, schoolName, unfollow);
    }
    // Turns the int ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
