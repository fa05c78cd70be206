/*
 * Binds the activity_claim_success layout to typed fields by the same path: inflate builds the
 * tree, then bind checks the required children in a fixed order and throws a NullPointerException
 * naming the first absent id. Unlike the other fields, rootContainer is not looked up; it is the
 * root view itself, so it and getRoot return the same object.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("all")
public final class ActivityClaimSuccessBinding implements ViewBinding {
  /**
   * Same object as rootContainer; both are the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final TextView claimAnotherProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityClaimSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonContinue, @NonNull TextView claimAnotherProfile,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootContainer,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.claimAnotherProfile = claimAnotherProfile;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches the view; parent only supplies
    // layout parameters, and a null parent with attachToParent true throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_claim_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order button_continue, claim_another_profile, recycler_view,
   * subTitle, title; if several are missing, only the earliest in that order is reported.
   */
  @NonNull
  public static ActivityClaimSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_continue;
      // A view with this id but an incompatible class throws ClassCastException at this assignment
      // instead of being reported as missing.
      TextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.claim_another_profile;
      TextView claimAnotherProfile = ViewBindings.findChildViewById(rootView, id);
      if (claimAnotherProfile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches below the given view, not the
      // view itself. This step records no id, and a root that is not a ConstraintLayout throws
      // ClassCastException here, before subTitle and title are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and rootContainer are passed as the
      // same reference.
      return new ActivityClaimSuccessBinding((ConstraintLayout) rootView, buttonContinue,
          claimAnotherProfile, recyclerView, rootContainer, subTitle, title);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
