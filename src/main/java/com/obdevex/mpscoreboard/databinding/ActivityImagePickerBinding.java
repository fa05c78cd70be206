/*
 * Binds four child views of the image picker layout, namely an app bar, a toolbar, a TextView and
 * a crop view, to final fields. inflate builds the layout and defers to bind. bind resolves the
 * ids in order and either constructs the binding or throws for the first id it could not find.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;

public final class ActivityImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView crop;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Toolbar darkToolbar;

  private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView crop, @NonNull CropImageView cropImageView,
      @NonNull Toolbar darkToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.crop = crop;
    this.cropImageView = cropImageView;
    this.darkToolbar = darkToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a non-null parent only supplies layout params. The root
    // is added below only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id survives the break, so the exception below can name whichever of the four lookups
    // returned null. app_bar is checked first and dark_toolbar last.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.dark_toolbar;
      Toolbar darkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (darkToolbar == null) {
        break missingId;
      }

      // This runs only after all four views resolve. The root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityImagePickerBinding((ConstraintLayout) rootView, appBar, crop, cropImageView,
          darkToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
