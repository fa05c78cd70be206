/*
 * Wraps the item_select_sport_multi_choice layout, a ConstraintLayout row with an image view and a
 * text view for a sport. Work flows one way: inflate creates the tree and optionally adds it to a
 * parent. bind then resolves both children into final fields on a new instance, and nothing is
 * reassigned after construction.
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

public final class ItemSelectSportMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  private ItemSelectSportMultiChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sportImage, @NonNull TextView sportName) {
    this.rootView = rootView;
    this.sportImage = sportImage;
    this.sportName = sportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSportMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSportMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce fitting layout params, so the returned tree is always the
    // row itself and never the parent.
    View root = inflater.inflate(R.layout.item_select_sport_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSportMultiChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // With only two lookups, a missing sport_image stops at the first check, so id still names
    // sport_image when the message is built. sport_name is not queried in that case.
    missingId: {
      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      return new ItemSelectSportMultiChoiceBinding((ConstraintLayout) rootView, sportImage,
          sportName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
