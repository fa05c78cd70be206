/*
 * Binds the athlete photo header, which has a horizontal or vertical photo list and a sport name
 * label under a LinearLayoutCompat root. The inflate overloads create the view and pass it to
 * bind. bind looks up the list and then the label, and throws naming the first one it cannot find.
 * Setting up the list's adapter or layout manager is left to the caller.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthletephotoHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, unlike the ConstraintLayout roots of the other item bindings, so
   * getRoot returns that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final TextView sportName;

  private ItemAthletephotoHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerViewPhotos, @NonNull TextView sportName) {
    this.rootView = rootView;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.sportName = sportName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthletephotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAthletephotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_athletephoto_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAthletephotoHeaderBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // The list is searched first, so if both children are absent the error names
    // recycler_view_photos.
    missingId: {
      id = R.id.recycler_view_photos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemAthletephotoHeaderBinding((LinearLayoutCompat) rootView, recyclerViewPhotos,
          sportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
