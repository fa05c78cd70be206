/*
 * Holds typed references to the views of the dialog_video_center_info layout, rooted in a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent, then calls bind.
 * bind finds thirteen required children by id in alphabetical order of field name. It throws
 * NullPointerException with the resource name of the first one absent. All fields are final, so
 * the binding keeps pointing at the views found in that single pass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogVideoCenterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * descriptionDivider, postedDivider and videoDivider are plain View. Their lookups accept any
   * class and only check that the id is present.
   */
  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView iosSign;

  @NonNull
  public final TextView posted;

  @NonNull
  public final View postedDivider;

  /**
   * recyclerView is only found here, not configured. No adapter or layout manager is set, and a
   * RecyclerView shows no items until it has both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tagged;

  @NonNull
  public final TextView title;

  @NonNull
  public final View videoDivider;

  @NonNull
  public final TextView viewDescription;

  @NonNull
  public final TextView views;

  @NonNull
  public final TextView viewsLabel;

  private DialogVideoCenterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull View descriptionDivider, @NonNull ImageView imgClose, @NonNull ImageView iosSign,
      @NonNull TextView posted, @NonNull View postedDivider, @NonNull RecyclerView recyclerView,
      @NonNull TextView tagged, @NonNull TextView title, @NonNull View videoDivider,
      @NonNull TextView viewDescription, @NonNull TextView views, @NonNull TextView viewsLabel) {
    this.rootView = rootView;
    this.date = date;
    this.descriptionDivider = descriptionDivider;
    this.imgClose = imgClose;
    this.iosSign = iosSign;
    this.posted = posted;
    this.postedDivider = postedDivider;
    this.recyclerView = recyclerView;
    this.tagged = tagged;
    this.title = title;
    this.videoDivider = videoDivider;
    this.viewDescription = viewDescription;
    this.views = views;
    this.viewsLabel = viewsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static DialogVideoCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives LayoutParams of the parent's type while
    // keeping root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_video_center_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCenterInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it holds the id whose view was not found.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ios_sign;
      ImageView iosSign = ViewBindings.findChildViewById(rootView, id);
      if (iosSign == null) {
        break missingId;
      }

      id = R.id.posted;
      TextView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.posted_divider;
      View postedDivider = ViewBindings.findChildViewById(rootView, id);
      if (postedDivider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view of another class under recycler_view throws ClassCastException here rather than at
      // first use.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tagged;
      TextView tagged = ViewBindings.findChildViewById(rootView, id);
      if (tagged == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_divider;
      View videoDivider = ViewBindings.findChildViewById(rootView, id);
      if (videoDivider == null) {
        break missingId;
      }

      id = R.id.view_description;
      TextView viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      // views is checked before viewsLabel, so if both are missing the message names views.
      id = R.id.views;
      TextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.views_label;
      TextView viewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewsLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all thirteen children were found.
      return new DialogVideoCenterInfoBinding((ConstraintLayout) rootView, date, descriptionDivider,
          imgClose, iosSign, posted, postedDivider, recyclerView, tagged, title, videoDivider,
          viewDescription, views, viewsLabel);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in id/title. An id unknown to these resources makes it throw NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
