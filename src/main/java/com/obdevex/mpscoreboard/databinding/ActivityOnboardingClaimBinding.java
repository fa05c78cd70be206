/*
 * Gives typed access to the four TextViews of the activity_onboarding_claim layout, with a
 * ConstraintLayout root. Each inflate overload builds the tree and calls bind. bind looks up
 * link_my_profile, skip, subTitle and title in that order and throws on the first missing id. A
 * holder is built only when all four are found, and getRoot returns the same root that was
 * searched.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Every field is assigned once, by the private constructor, and only after bind has found all four
 * views.
 */
public final class ActivityOnboardingClaimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkMyProfile;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityOnboardingClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkMyProfile, @NonNull TextView skip, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.linkMyProfile = linkMyProfile;
    this.skip = skip;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the manual addView below is the only way the root joins the
    // parent. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_onboarding_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingClaimBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The only id that differs from the athlete claim binding; if it is absent, skip, subTitle
      // and title are never looked up.
      id = R.id.link_my_profile;
      TextView linkMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (linkMyProfile == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all lookups succeed.
      return new ActivityOnboardingClaimBinding((ConstraintLayout) rootView, linkMyProfile, skip,
          subTitle, title);
    }
    // id is the value set just before the null lookup; getResourceName turns that integer into the
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
