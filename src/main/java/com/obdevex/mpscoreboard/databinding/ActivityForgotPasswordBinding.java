/*
 * Binds the forgot-password layout to six typed view fields. inflate builds
 * R.layout.activity_forgot_password and passes its root to bind, which looks up app_bar, email,
 * progress_bar, reset_password_msg, send_reset_link and toolbar in that order. The first id that
 * is not found is turned into its resource name and thrown as a NullPointerException. Otherwise
 * the private constructor stores the root, cast to ConstraintLayout, together with every view.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText email;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView resetPasswordMsg;

  @NonNull
  public final TextView sendResetLink;

  @NonNull
  public final Toolbar toolbar;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText email, @NonNull DotProgressBar progressBar,
      @NonNull TextView resetPasswordMsg, @NonNull TextView sendResetLink, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.email = email;
    this.progressBar = progressBar;
    this.resetPasswordMsg = resetPasswordMsg;
    this.sendResetLink = sendResetLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the view returned here is always the layout's root; it is added to
    // parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup leaves its id in id and jumps past the return; for example, a layout that
    // lacks the email field stops at R.id.email, and progress_bar and the later ids are never
    // checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.email;
      // The result is cast on assignment, so a view with this id that is not an EditText throws
      // ClassCastException rather than being reported as missing.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_password_msg;
      TextView resetPasswordMsg = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordMsg == null) {
        break missingId;
      }

      id = R.id.send_reset_link;
      TextView sendResetLink = ViewBindings.findChildViewById(rootView, id);
      if (sendResetLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all six views were found, and it throws ClassCastException
      // when the layout's root is not a ConstraintLayout.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, appBar, email,
          progressBar, resetPasswordMsg, sendResetLink, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
