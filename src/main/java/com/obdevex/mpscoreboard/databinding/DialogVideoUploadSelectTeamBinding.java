/*
 * Holds typed references to the views of the dialog_video_upload_select_team layout: a
 * RecyclerView, a TextView and an ImageView under a CardView root. Both inflate overloads end in
 * bind, which finds the three children by ID and hands them, with the root, to the private
 * constructor. The root is stored both as the private rootView and the public container, so
 * container and getRoot return one object.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogVideoUploadSelectTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schoolDetail;

  @NonNull
  public final ImageView sportImage;

  private DialogVideoUploadSelectTeamBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull RecyclerView recyclerView, @NonNull TextView schoolDetail,
      @NonNull ImageView sportImage) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.schoolDetail = schoolDetail;
    this.sportImage = sportImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoUploadSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUploadSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_upload_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUploadSelectTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a CardView throws ClassCastException
      // before a missing child could be reported.
      CardView container = (CardView) rootView;

      // Only three children are required. The first absent one stops the search, and id keeps its
      // value for the message after the block.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_detail;
      TextView schoolDetail = ViewBindings.findChildViewById(rootView, id);
      if (schoolDetail == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      return new DialogVideoUploadSelectTeamBinding((CardView) rootView, container, recyclerView,
          schoolDetail, sportImage);
    }
    // For example, a missing sport_image view gives a message ending in ":id/sport_image", because
    // id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
