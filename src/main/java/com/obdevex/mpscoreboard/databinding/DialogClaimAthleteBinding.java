/*
 * Holds typed references to the dialog_claim_athlete layout, a ConstraintLayout root with an
 * image, a close control, confirmation text with a divider and two text choices. inflate builds
 * the tree and passes its root to bind. bind checks seven required children in order and uses the
 * root itself as container. It builds the binding only when every lookup succeeds, and otherwise
 * throws with the first missing id.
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

public final class DialogClaimAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView claimProfileImage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final TextView confirmationMsg;

  @NonNull
  public final View confirmationMsgDivider;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child, so no
   * missing-id error can name it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView thisIsMyChild;

  @NonNull
  public final TextView yesThisIsMe;

  /**
   * Arguments follow field order; thisIsMyChild and yesThisIsMe are both TextView, so swapping
   * them in bind would compile and exchange the two choices.
   */
  private DialogClaimAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView claimProfileImage, @NonNull ImageView close,
      @NonNull TextView confirmation, @NonNull TextView confirmationMsg,
      @NonNull View confirmationMsgDivider, @NonNull ConstraintLayout container,
      @NonNull TextView thisIsMyChild, @NonNull TextView yesThisIsMe) {
    this.rootView = rootView;
    this.claimProfileImage = claimProfileImage;
    this.close = close;
    this.confirmation = confirmation;
    this.confirmationMsg = confirmationMsg;
    this.confirmationMsgDivider = confirmationMsgDivider;
    this.container = container;
    this.thisIsMyChild = thisIsMyChild;
    this.yesThisIsMe = yesThisIsMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_claim_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimAthleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the failing id; only
    // a full pass reaches the return.
    missingId: {
      id = R.id.claim_profile_image;
      ImageView claimProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (claimProfileImage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      // Cast after five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when those five children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.this_is_my_child;
      TextView thisIsMyChild = ViewBindings.findChildViewById(rootView, id);
      if (thisIsMyChild == null) {
        break missingId;
      }

      id = R.id.yes_this_is_me;
      TextView yesThisIsMe = ViewBindings.findChildViewById(rootView, id);
      if (yesThisIsMe == null) {
        break missingId;
      }

      return new DialogClaimAthleteBinding((ConstraintLayout) rootView, claimProfileImage, close,
          confirmation, confirmationMsg, confirmationMsgDivider, container, thisIsMyChild,
          yesThisIsMe);
    }
    // The first missing id in lookup order is reported; with confirmation and yes_this_is_me both
    // absent, the message names confirmation in the form package:id/confirmation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
