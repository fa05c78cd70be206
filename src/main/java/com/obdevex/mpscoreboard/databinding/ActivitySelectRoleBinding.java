/*
 * Binds the activity_select_role layout: seven required views, including two CheckBoxes and a
 * DotProgressBar, kept in final fields under a ConstraintLayout root. inflate produces the tree
 * and hands its root to bind. bind checks back, continue_text, the two checkboxes, progress_bar,
 * role and terms_and_condition in that order. The first ID with no matching view halts the checks
 * and a NullPointerException names it, so every returned holder has all seven fields set.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivitySelectRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView continueText;

  /**
   * CheckBox fields; this class neither reads nor sets their checked state.
   */
  @NonNull
  public final CheckBox emailMePremierOffers;

  @NonNull
  public final CheckBox emailMeTrendingNews;

  /**
   * Assigned straight from the lookup, so a view under progress_bar that is not a DotProgressBar
   * throws ClassCastException in bind.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView termsAndCondition;

  /**
   * Stores the views bind resolved; it validates nothing on its own.
   */
  private ActivitySelectRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull TextView continueText, @NonNull CheckBox emailMePremierOffers, @NonNull CheckBox emailMeTrendingNews, @NonNull DotProgressBar progressBar, @NonNull TextView role, @NonNull TextView termsAndCondition) {
    this.rootView = rootView;
    this.back = back;
    this.continueText = continueText;
    this.emailMePremierOffers = emailMePremierOffers;
    this.emailMeTrendingNews = emailMeTrendingNews;
    this.progressBar = progressBar;
    this.role = role;
    this.termsAndCondition = termsAndCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the return value is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_select_role, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup breaks out of the missingId block on null; rootView must be a ViewGroup for any
   * lookup to find a view, and a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivitySelectRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.continue_text;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.email_me_premier_offers;
      CheckBox emailMePremierOffers = ViewBindings.findChildViewById(rootView, id);
      if (emailMePremierOffers == null) {
        break missingId;
      }

      id = R.id.email_me_trending_news;
      CheckBox emailMeTrendingNews = ViewBindings.findChildViewById(rootView, id);
      if (emailMeTrendingNews == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // Only reached when all seven views were found.
      return new ActivitySelectRoleBinding((ConstraintLayout) rootView, back, continueText, emailMePremierOffers, emailMeTrendingNews, progressBar, role, termsAndCondition);
    }
    // For instance, if progress_bar is found but role is not, id is R.id.role, and getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
