/*
 * Wraps the dialog_special_offer_success layout, rooted in a ConstraintLayout, in a holder for its
 * text and image views. inflate creates the layout and passes the root to bind. bind looks up
 * got_it, special_offer, success and success_msg under the root and throws NullPointerException
 * naming the first one absent. container is not looked up by id: bind reuses the root itself, so
 * container and getRoot return the same object.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogSpecialOfferSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the same instance as rootView. Padding, visibility or other changes made through
   * container also apply to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView specialOffer;

  @NonNull
  public final AppCompatTextView success;

  @NonNull
  public final AppCompatTextView successMsg;

  private DialogSpecialOfferSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView gotIt,
      @NonNull ImageView specialOffer, @NonNull AppCompatTextView success,
      @NonNull AppCompatTextView successMsg) {
    this.rootView = rootView;
    this.container = container;
    this.gotIt = gotIt;
    this.specialOffer = specialOffer;
    this.success = success;
    this.successMsg = successMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialOfferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws.
   */
  @NonNull
  public static DialogSpecialOfferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams of its type. Attachment, when requested, happens explicitly
    // just after, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.dialog_special_offer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialOfferSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container cast above runs before any lookup. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException before any id is checked.
      id = R.id.got_it;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.special_offer;
      ImageView specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      id = R.id.success;
      // success and successMsg are typed AppCompatTextView. A view under these ids that is not an
      // AppCompatTextView or a subclass fails the cast on assignment.
      AppCompatTextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.success_msg;
      AppCompatTextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      return new DialogSpecialOfferSuccessBinding((ConstraintLayout) rootView, container, gotIt,
          specialOffer, success, successMsg);
    }
    // id is the last id attempted, so the message names the first missing view among the four
    // lookups in their order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
