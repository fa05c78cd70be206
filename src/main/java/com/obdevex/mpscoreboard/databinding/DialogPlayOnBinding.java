/*
 * Binds the dialog_play_on layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id and either builds the binding or throws
 * with the name of the missing id. The root must be a ConstraintLayout.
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

public final class DialogPlayOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView claimProfileImage;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView confirmationMsg;

  /**
   * Not found by id: bind stores the root view here, so container and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  private DialogPlayOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView claimProfileImage, @NonNull TextView close,
      @NonNull TextView confirmationMsg, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.claimProfileImage = claimProfileImage;
    this.close = close;
    this.confirmationMsg = confirmationMsg;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and addView attaches the view afterwards when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_play_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayOnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.claim_profile_image;
      ImageView claimProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (claimProfileImage == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmation_msg;
      TextView confirmationMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMsg == null) {
        break missingId;
      }

      // Casts run only after every lookup succeeds, so a missing child is reported before a root
      // of another class fails with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DialogPlayOnBinding((ConstraintLayout) rootView, claimProfileImage, close,
          confirmationMsg, container);
    }
    // Example: if close is absent, id still holds R.id.close at the break, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
