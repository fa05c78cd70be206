/*
 * Binds the item_video_upload_select_season layout, a ConstraintLayout row with a school detail
 * label and a selection checkmark. The inflate overloads inflate it and pass its root to bind.
 * bind looks up the two children by id, but takes the team container from the root itself rather
 * than by lookup. Only the label and the checkmark can trigger the NullPointerException that names
 * a missing id.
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

@SuppressWarnings("unused")
public final class ItemVideoUploadSelectSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView schoolDetail;

  @NonNull
  public final ImageView selectionCheckmark;

  /**
   * This is the same object as the root returned by getRoot, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout teamContainer;

  private ItemVideoUploadSelectSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView schoolDetail, @NonNull ImageView selectionCheckmark,
      @NonNull ConstraintLayout teamContainer) {
    this.rootView = rootView;
    this.schoolDetail = schoolDetail;
    this.selectionCheckmark = selectionCheckmark;
    this.teamContainer = teamContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoUploadSelectSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoUploadSelectSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_upload_select_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoUploadSelectSeasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If school_detail is missing, id stays at R.id.school_detail and the checkmark is never
    // looked up.
    missingId: {
      id = R.id.school_detail;
      TextView schoolDetail = ViewBindings.findChildViewById(rootView, id);
      if (schoolDetail == null) {
        break missingId;
      }

      id = R.id.selection_checkmark;
      ImageView selectionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckmark == null) {
        break missingId;
      }

      // The id lookup only searches views below the root, so the root's own container is taken by
      // casting. This cast has no missing-id check and throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout teamContainer = (ConstraintLayout) rootView;

      return new ItemVideoUploadSelectSeasonBinding((ConstraintLayout) rootView, schoolDetail,
          selectionCheckmark, teamContainer);
    }
    // Only the two lookups above can reach here; their failing id is turned into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
