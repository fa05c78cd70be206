/*
 * Binds the shimmer_activity_scoreboard_content layout, whose root must be a ConstraintLayout, to
 * five child views. inflate builds the root without attaching it, optionally adds it to parent,
 * then calls bind. bind checks the five ids in a fixed order. It builds the object only when all
 * five exist; otherwise it throws, naming the first missing one.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ShimmerActivityScoreboardContentBinding implements ViewBinding {
  /**
   * Stored with its concrete type, so getRoot returns a ConstraintLayout and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contestStatus, schoolName1 and schoolName2 are plain View fields, so only the View API is
   * available on them. The two mascot fields are ImageView.
   */
  @NonNull
  public final View contestStatus;

  @NonNull
  public final ImageView schoolMascot1;

  @NonNull
  public final ImageView schoolMascot2;

  @NonNull
  public final View schoolName1;

  @NonNull
  public final View schoolName2;

  /**
   * Parameter order is status, mascot1, mascot2, name1, name2. The three View parameters accept
   * any view, so the compiler will not catch two of them swapped in bind's call.
   */
  private ShimmerActivityScoreboardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View contestStatus, @NonNull ImageView schoolMascot1,
      @NonNull ImageView schoolMascot2, @NonNull View schoolName1, @NonNull View schoolName2) {
    this.rootView = rootView;
    this.contestStatus = contestStatus;
    this.schoolMascot1 = schoolMascot1;
    this.schoolMascot2 = schoolMascot2;
    this.schoolName1 = schoolName1;
    this.schoolName2 = schoolName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerActivityScoreboardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerActivityScoreboardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.shimmer_activity_scoreboard_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerActivityScoreboardContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in this order: status, then the two mascots, then the two names. For example, if
    // school_mascot2 and school_name1 are both absent, the break happens at school_mascot2, and
    // that is the id reported.
    missingId: {
      id = R.id.contest_status;
      View contestStatus = ViewBindings.findChildViewById(rootView, id);
      if (contestStatus == null) {
        break missingId;
      }

      id = R.id.school_mascot1;
      ImageView schoolMascot1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot1 == null) {
        break missingId;
      }

      id = R.id.school_mascot2;
      ImageView schoolMascot2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot2 == null) {
        break missingId;
      }

      id = R.id.school_name1;
      View schoolName1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolName1 == null) {
        break missingId;
      }

      id = R.id.school_name2;
      View schoolName2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolName2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass. A different root
      // type throws ClassCastException here.
      return new ShimmerActivityScoreboardContentBinding((ConstraintLayout) rootView, contestStatus,
          schoolMascot1, schoolMascot2, schoolName1, schoolName2);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
