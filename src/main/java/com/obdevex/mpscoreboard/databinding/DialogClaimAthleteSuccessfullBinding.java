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
 * `DialogClaimAthleteSuccessfullBinding` is an auto-generated ViewBinding class
 * responsible for handling views from the "dialog_claim_athlete_successfull.xml" layout.
 *
 * This binding class helps in interacting with the views by inflating the layout and
 * providing references to the views, making it easier to access and manage view elements
 * without using `findViewById`.
 *
 * Views included in this layout:
 * - `claimProfileImage`: ImageView for displaying the profile image for claiming.
 * - `close`: TextView for closing the dialog.
 * - `confirmation`: TextView for showing confirmation text.
 * - `confirmationMsg`: TextView for displaying a confirmation message.
 * - `confirmationMsgDivider`: View for dividing the confirmation message section.
 * - `container`: The root container layout for the dialog.
 */

public final class DialogClaimAthleteSuccessfullBinding implements ViewBinding {
  /**
   * The top view of the layout is also exposed as container, so rootView and container always hold
   * the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView claimProfileImage;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final TextView confirmationMsg;

  @NonNull
  public final View confirmationMsgDivider;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Only bind creates instances, and only after every required view has been found, which is why
   * each field can be marked NonNull.
   */
  private DialogClaimAthleteSuccessfullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView claimProfileImage, @NonNull TextView close,
      @NonNull TextView confirmation, @NonNull TextView confirmationMsg,
      @NonNull View confirmationMsgDivider, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.claimProfileImage = claimProfileImage;
    this.close = close;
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
  public static DialogClaimAthleteSuccessfullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params; whoever
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimAthleteSuccessfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Attaching is
    // done separately so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_claim_athlete_successfull, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimAthleteSuccessfullBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it naming the first view not
    // found; when several are absent, this lookup order decides which one is reported.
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

      // container is not looked up. A root of another type fails here with ClassCastException
      // instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DialogClaimAthleteSuccessfullBinding((ConstraintLayout) rootView,
          claimProfileImage, close, confirmation, confirmationMsg, confirmationMsgDivider,
          container);
    }
    // getResourceName gives the qualified name, e.g. "com.obdevex.mpscoreboard:id/close" when the
    // close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
