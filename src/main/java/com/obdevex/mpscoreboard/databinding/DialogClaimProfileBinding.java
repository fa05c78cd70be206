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

/**
 * ViewBinding class for the dialog_claim_profile layout.
 * This class provides easy access to the views defined in the layout XML file
 * using the binding mechanism, making it easier to work with views programmatically.
 *
 * Contains references to:
 * - callToAction : TextView for displaying a call to action message.
 * - cancel : TextView for canceling the action.
 * - claimProfileImage : ImageView for displaying the profile image.
 * - confirmation : TextView for confirmation action.
 * - confirmationMsg : TextView for displaying a message related to the confirmation.
 * - confirmationMsgDivider : View that serves as a divider for the confirmation message.
 * - container : ConstraintLayout that holds all views.
 */

public final class DialogClaimProfileBinding implements ViewBinding {
  /**
   * container and rootView reference the same ConstraintLayout, the top view of
   * dialog_claim_profile.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView claimProfileImage;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final TextView confirmationMsg;

  @NonNull
  public final View confirmationMsgDivider;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Reached only from bind, once every required view has been found, so no field is ever null.
   */
  private DialogClaimProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callToAction, @NonNull TextView cancel, @NonNull ImageView claimProfileImage,
      @NonNull TextView confirmation, @NonNull TextView confirmationMsg,
      @NonNull View confirmationMsgDivider, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.cancel = cancel;
    this.claimProfileImage = claimProfileImage;
    this.confirmation = confirmation;
    this.confirmationMsg = confirmationMsg;
    this.confirmationMsgDivider = confirmationMsgDivider;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes produce no layout params until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the
    // parent; bind must get the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_claim_profile, parent, false);
    // Callers passing true must also pass a parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id naming the view that was absent.
    // Lookups run from callToAction to confirmationMsgDivider, and the first missing one in that
    // order is reported.
    missingId: {
      id = R.id.call_to_action;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.claim_profile_image;
      ImageView claimProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (claimProfileImage == null) {
        break missingId;
      }

      id = R.id.confirmation;
      TextView confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.confirmation_msg;
      TextView confirmationMsg = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMsg == null) {
        break missingId;
      }

      id = R.id.confirmation_msg_divider;
      View confirmationMsgDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMsgDivider == null) {
        break missingId;
      }

      // The root is reused as container rather than searched for, so it cannot cause a missing-id
      // error; a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DialogClaimProfileBinding((ConstraintLayout) rootView, callToAction, cancel,
          claimProfileImage, confirmation, confirmationMsg, confirmationMsgDivider, container);
    }
    // The message carries the qualified name, e.g. "com.obdevex.mpscoreboard:id/call_to_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
