/*
 * Holds typed references to the views of the dialog_video_upload layout, so callers never look
 * views up themselves. Both inflate overloads end in bind, which finds each required child by ID
 * and passes them all to the private constructor. getRoot then returns the top-level
 * ConstraintLayout. The root is stored twice, as the private rootView and as the public container.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class DialogVideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar horizontalProgressbar;

  @NonNull
  public final View progressBackground;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView uploadingLabel;

  private DialogVideoUploadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button,
      @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull ProgressBar horizontalProgressbar, @NonNull View progressBackground,
      @NonNull DotProgressBar progressBar, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView uploadingLabel) {
    this.rootView = rootView;
    this.button = button;
    this.close = close;
    this.container = container;
    this.horizontalProgressbar = horizontalProgressbar;
    this.progressBackground = progressBackground;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.uploadingLabel = uploadingLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached. The
    // caller adds it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root view comes back rather than the parent.
    // The parent only supplies layout params. Attaching is done by hand below, so attachToParent
    // true with a null parent fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. The first miss breaks out with id still
    // naming that view, so the code after the block can report it. Lookups stop at the first miss,
    // so at most one missing view is ever reported.
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so this assignment is an unchecked cast. A view of another
      // type carrying this ID throws ClassCastException here instead of the NullPointerException
      // below.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root itself serves as container. findChildViewById searches only beneath the root, so
      // the root could not be found by ID. A root of another type throws ClassCastException here,
      // after button and close were already found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.horizontal_progressbar;
      ProgressBar horizontalProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressbar == null) {
        break missingId;
      }

      id = R.id.progress_background;
      View progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploading_label;
      TextView uploadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadingLabel == null) {
        break missingId;
      }

      return new DialogVideoUploadBinding((ConstraintLayout) rootView, button, close, container,
          horizontalProgressbar, progressBackground, progressBar, subtitle, title, uploadingLabel);
    }
    // getResourceName returns the package:type/entry form. A missing close view therefore yields a
    // message ending in ":id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
