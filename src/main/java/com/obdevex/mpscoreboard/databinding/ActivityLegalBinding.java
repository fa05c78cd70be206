/*
 * Binds the activity_legal layout: six required views, five TextViews and one ImageView, found by
 * ID beneath the root and kept in final public fields. inflate creates the tree and passes its
 * root to bind. bind checks the IDs in declaration order and throws a NullPointerException naming
 * the first one it cannot find, so no field is ever null. No nested binding is involved.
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

/**
 * Final with a private constructor; bind is the only factory, and getRoot is the only instance
 * method.
 */
public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caNotice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView doNotSellMyPersonalInformation;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  /**
   * Copies the resolved views as given; the checks that keep them non-null happen in bind.
   */
  private ActivityLegalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView caNotice, @NonNull ImageView close, @NonNull TextView deleteAccount, @NonNull TextView doNotSellMyPersonalInformation, @NonNull TextView privacyPolicy, @NonNull TextView termsOfUse) {
    this.rootView = rootView;
    this.caNotice = caNotice;
    this.close = close;
    this.deleteAccount = deleteAccount;
    this.doNotSellMyPersonalInformation = doNotSellMyPersonalInformation;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; any
    // attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null for the first ID, ca_notice,
   * and binding fails there.
   */
  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ca_notice;
      TextView caNotice = ViewBindings.findChildViewById(rootView, id);
      if (caNotice == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.do_not_sell_my_personal_information;
      TextView doNotSellMyPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (doNotSellMyPersonalInformation == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView must also be a ConstraintLayout for this cast to pass.
      return new ActivityLegalBinding((ConstraintLayout) rootView, caNotice, close, deleteAccount, doNotSellMyPersonalInformation, privacyPolicy, termsOfUse);
    }
    // For example, a layout lacking privacy_policy fails after the first four lookups succeed,
    // with id holding R.id.privacy_policy and the message naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
