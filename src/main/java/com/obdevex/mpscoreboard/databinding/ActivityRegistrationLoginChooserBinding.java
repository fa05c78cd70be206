/*
 * Holds direct references to the views of the registration and login chooser layout, so callers
 * can reach them without repeated lookups. A caller either inflates the layout with one of the
 * inflate overloads or wraps an already inflated view with bind. Both paths end in bind, which
 * looks up every required child by id and fails on the first one it cannot find. The resulting
 * object keeps the root ConstraintLayout private and exposes each child as a public final field,
 * set once in the private constructor.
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
import com.obdevex.mpscoreboard.utils.LockableNestedScrollView;

/**
 * Instances come only from bind, so every field below is non-null once an object exists; the view
 * tree is not checked again after binding.
 */
public final class ActivityRegistrationLoginChooserBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayoutContainer;

  @NonNull
  public final TextView continueAsGuest;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final TextView joinNow;

  @NonNull
  public final ImageView mpLogo;

  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final TextView serverType;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView signInToContinueLabel;

  @NonNull
  public final TextView welcomeLabel;

  /**
   * Private so that an instance can only be built after bind has found every view; it stores its
   * arguments without further checks.
   */
  private ActivityRegistrationLoginChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayoutContainer, @NonNull TextView continueAsGuest,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull TextView joinNow, @NonNull ImageView mpLogo,
      @NonNull LockableNestedScrollView scrollView, @NonNull TextView serverType,
      @NonNull TextView signIn, @NonNull TextView signInToContinueLabel,
      @NonNull TextView welcomeLabel) {
    this.rootView = rootView;
    this.bottomLayoutContainer = bottomLayoutContainer;
    this.continueAsGuest = continueAsGuest;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.joinNow = joinNow;
    this.mpLogo = mpLogo;
    this.scrollView = scrollView;
    this.serverType = serverType;
    this.signIn = signIn;
    this.signInToContinueLabel = signInToContinueLabel;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the view is inflated without parent-derived layout params and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRegistrationLoginChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used for addView without a
   * null check.
   */
  @NonNull
  public static ActivityRegistrationLoginChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the return value the inflated root;
    // LayoutInflater returns the parent instead when it attaches. A non-null parent still supplies
    // the layout params.
    View root = inflater.inflate(R.layout.activity_registration_login_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirteen children in a fixed order and throws on the first that is absent, so only
   * one missing id is reported even when several are missing.
   */
  @NonNull
  public static ActivityRegistrationLoginChooserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so after a break out of this labeled block, id still
    // names the view that was not found. For example, if image3 is absent, id holds R.id.image3
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.bottom_layout_container;
      ConstraintLayout bottomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.continue_as_guest;
      TextView continueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (continueAsGuest == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.join_now;
      TextView joinNow = ViewBindings.findChildViewById(rootView, id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.mp_logo;
      ImageView mpLogo = ViewBindings.findChildViewById(rootView, id);
      if (mpLogo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.server_type;
      TextView serverType = ViewBindings.findChildViewById(rootView, id);
      if (serverType == null) {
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

      // Reached only when all thirteen lookups returned a view. The cast throws ClassCastException
      // if the view passed to bind is not a ConstraintLayout.
      return new ActivityRegistrationLoginChooserBinding((ConstraintLayout) rootView,
          bottomLayoutContainer, continueAsGuest, image1, image2, image3, image4, joinNow, mpLogo,
          scrollView, serverType, signIn, signInToContinueLabel, welcomeLabel);
    }
    // Converts the numeric id of the first missing view into its resource name so the exception
    // message can identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
