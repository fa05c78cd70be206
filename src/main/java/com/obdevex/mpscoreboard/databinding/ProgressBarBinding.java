/*
 * Binds a DotProgressBar from the progress_bar layout to a parent the caller supplies. inflate
 * places the layout's views directly into parent and binds parent itself, so getRoot returns that
 * parent, not a new view.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as DotProgressBar, while LayoutLoadingDialogBinding binds the same progress_bar id as a
   * ProgressBar. Each binding searches only under its own root.
   */
  @NonNull
  public final DotProgressBar progressBar;

  private ProgressBarBinding(@NonNull View rootView, @NonNull DotProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime; this check makes a null parent fail at
    // once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      // The generic lookup is cast to DotProgressBar at this assignment. A view of another type
      // under this id throws ClassCastException.
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBarBinding(rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
