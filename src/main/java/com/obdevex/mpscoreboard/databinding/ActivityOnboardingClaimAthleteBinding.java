/*
 * Gives typed access to the four TextViews of the activity_onboarding_claim_athlete layout under a
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind, which checks
 * each id in turn and throws with the name of the first missing one. bind does not check which
 * layout produced the tree; any ConstraintLayout root with these four ids will bind.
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
 * Created only through bind, so claimMyProfile, skip, subTitle and title are always non-null and
 * point into the tree that getRoot returns.
 */
public final class ActivityOnboardingClaimAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView claimMyProfile;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ActivityOnboardingClaimAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView claimMyProfile, @NonNull TextView skip, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.claimMyProfile = claimMyProfile;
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
  public static ActivityOnboardingClaimAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached to anything nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingClaimAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; when attachToParent is true, the parent, which must then be
    // non-null, gets the root through addView below.
    View root = inflater.inflate(R.layout.activity_onboarding_claim_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingClaimAthleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // claim_my_profile is the only id that differs from the sibling claim binding; its absence
      // stops the lookups here with that id reported.
      id = R.id.claim_my_profile;
      TextView claimMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (claimMyProfile == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityOnboardingClaimAthleteBinding((ConstraintLayout) rootView, claimMyProfile,
          skip, subTitle, title);
    }
    // id still holds the value set just before the failed lookup; if only title is absent, the
    // message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
