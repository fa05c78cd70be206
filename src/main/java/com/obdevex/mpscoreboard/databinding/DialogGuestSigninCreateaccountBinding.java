/*
 * Binds the dialog_guest_signin_createaccount layout, exposing its close image and login text view
 * under a ConstraintLayout root. Inflation and binding share one path, so an instance either holds
 * both views or is never created.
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

public final class DialogGuestSigninCreateaccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Declared as TextView, and bind assigns whatever view has id login to this type. The layout
   * must therefore keep a TextView or a subclass at that id.
   */
  @NonNull
  public final TextView login;

  private DialogGuestSigninCreateaccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull TextView login) {
    this.rootView = rootView;
    this.close = close;
    this.login = login;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuestSigninCreateaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuestSigninCreateaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guest_signin_createaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuestSigninCreateaccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is set before each lookup so that, after a break, the code below can name
      // the missing view. Here a missing close gives a message naming id/close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      return new DialogGuestSigninCreateaccountBinding((ConstraintLayout) rootView, close, login);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
