/*
 * Gives typed access to the twelve required views of the activity_login layout under a
 * ConstraintLayout root: three ImageViews, two EditTexts, six TextViews and one DotProgressBar.
 * inflate produces the tree, and bind resolves the IDs one by one in a fixed order, building the
 * holder only when none is missing. The first missing ID aborts binding with a
 * NullPointerException whose message carries that ID's resource name. The holder has no behaviour
 * of its own; reading or changing the views is left to its callers.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as EditText, so getText returns the live Editable, which callers can read or change in
   * place; password below is the same.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgetYourPassword;

  @NonNull
  public final TextView hideShow;

  /**
   * mp_big_logo and mp_logo are two separate lookups, and each must succeed on its own.
   */
  @NonNull
  public final ImageView mpBigLogo;

  @NonNull
  public final ImageView mpLogo;

  @NonNull
  public final EditText password;

  /**
   * The lookup result is assigned directly to DotProgressBar, so a view of another class under
   * progress_bar throws ClassCastException during bind.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView quickLogin;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView signInToContinueLabel;

  @NonNull
  public final TextView welcomeLabel;

  /**
   * Stores the views exactly as bind resolved them; nothing is checked here.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull EditText email, @NonNull TextView forgetYourPassword, @NonNull TextView hideShow, @NonNull ImageView mpBigLogo, @NonNull ImageView mpLogo, @NonNull EditText password, @NonNull DotProgressBar progressBar, @NonNull TextView quickLogin, @NonNull TextView signIn, @NonNull TextView signInToContinueLabel, @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.forgetYourPassword = forgetYourPassword;
    this.hideShow = hideShow;
    this.mpBigLogo = mpBigLogo;
    this.mpLogo = mpLogo;
    this.password = password;
    this.progressBar = progressBar;
    this.quickLogin = quickLogin;
    this.signIn = signIn;
    this.signInToContinueLabel = signInToContinueLabel;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, then binds the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root instead of parent; bind
    // relies on getting that root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID in declaration order inside the missingId block; a null result breaks to the
   * error path. Success ends in a cast of rootView to ConstraintLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is checked first, so a rootView that is not a ViewGroup always reports back as the
      // missing view.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forget_your_password;
      TextView forgetYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetYourPassword == null) {
        break missingId;
      }

      id = R.id.hide_show;
      TextView hideShow = ViewBindings.findChildViewById(rootView, id);
      if (hideShow == null) {
        break missingId;
      }

      id = R.id.mp_big_logo;
      ImageView mpBigLogo = ViewBindings.findChildViewById(rootView, id);
      if (mpBigLogo == null) {
        break missingId;
      }

      id = R.id.mp_logo;
      ImageView mpLogo = ViewBindings.findChildViewById(rootView, id);
      if (mpLogo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quick_login;
      TextView quickLogin = ViewBindings.findChildViewById(rootView, id);
      if (quickLogin == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_in_to_continue_label;
      TextView signInToContinueLabel = ViewBindings.findChildViewById(rootView, id);
      if (signInToContinueLabel == null) {
        break missingId;
      }

      id = R.id.welcome_label;
      TextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found their views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, back, email, forgetYourPassword, hideShow, mpBigLogo, mpLogo, password, progressBar, quickLogin, signIn, signInToContinueLabel, welcomeLabel);
    }
    // For instance, with every view through progress_bar present but quick_login absent, id is
    // still R.id.quick_login, and its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
