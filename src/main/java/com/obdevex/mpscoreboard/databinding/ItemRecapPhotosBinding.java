/*
 * Binds the item_recap_photos layout's date text, three photo images and photographer name to
 * typed fields. inflate builds the layout and hands its root to bind. bind checks the five ids in
 * order and throws, naming the first absent one; only when all are found is the private
 * constructor called.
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

/**
 * Class for holding the bindings to the xml file with the same name
 */
public final class ItemRecapPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * photo1 to photo3 come from the ids photo1, photo2 and photo3 in that order. The constructor
   * must receive them in the same order, because all three share the ImageView type and a swap
   * would still compile.
   */
  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final TextView photographerName;

  private ItemRecapPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView photo1, @NonNull ImageView photo2, @NonNull ImageView photo3,
      @NonNull TextView photographerName) {
    this.rootView = rootView;
    this.date = date;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photographerName = photographerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecapPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecapPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root, which bind needs. Attachment, when
    // requested, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recap_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecapPhotosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the missing view.
    // With photo2 absent, photo3 and photographer_name are never checked.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo2;
      ImageView photo2 = ViewBindings.findChildViewById(rootView, id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo3;
      ImageView photo3 = ViewBindings.findChildViewById(rootView, id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photographer_name;
      TextView photographerName = ViewBindings.findChildViewById(rootView, id);
      if (photographerName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups pass, so a wrong root type
      // shows up as ClassCastException rather than a missing-id message.
      return new ItemRecapPhotosBinding((ConstraintLayout) rootView, date, photo1, photo2, photo3,
          photographerName);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
