/*
 * Binds the views of the fragment_native_contest_stats layout into twenty-two typed final fields.
 * A caller either inflates through an inflate overload, which passes the new root to bind, or
 * calls bind on an existing root. bind looks up each child by id in field order, stops at the
 * first one that is absent, and reports it through a NullPointerException carrying the id's
 * resource name. Only a complete set of views reaches the private constructor, so every field of a
 * built binding is non-null and fixed for its lifetime.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentNativeContestStatsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's children, so this is a nested ConstraintLayout distinct from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout fixedLinearLayout;

  @NonNull
  public final LinearLayout horizontalLinearLayoutContainer;

  @NonNull
  public final AppCompatTextView mascotName1;

  @NonNull
  public final AppCompatTextView mascotName2;

  /**
   * A Guideline is found by id like the other views, so removing it from the layout makes bind
   * fail the same way a missing widget would.
   */
  @NonNull
  public final Guideline midlineGuide;

  @NonNull
  public final TextView noStats;

  @NonNull
  public final TextView noStatsCoachButton;

  @NonNull
  public final LinearLayout noStatsContainer;

  @NonNull
  public final TextView noStatsMsg;

  /**
   * progress is the DotProgressBar itself, while progressBar below is a FrameLayout; the names
   * differ by one word and the types differ, so check which one a change should touch.
   */
  @NonNull
  public final DotProgressBar progress;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ConstraintLayout scorekeepersMascotContainer;

  /**
   * Both mascot selectors are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View selectorMascot1;

  @NonNull
  public final View selectorMascot2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The team 1 and team 2 groups mirror each other field for field, each with a CardView
   * container, an ImageView and a TextView, bound in that order.
   */
  @NonNull
  public final CardView team1MascotContainer;

  @NonNull
  public final ImageView team1MascotImage;

  @NonNull
  public final TextView team1MascotText;

  @NonNull
  public final CardView team2MascotContainer;

  @NonNull
  public final ImageView team2MascotImage;

  @NonNull
  public final TextView team2MascotText;

  /**
   * Private, so a binding is built only by bind after every lookup succeeded; the parameter order
   * must match the order bind passes its locals.
   */
  private FragmentNativeContestStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout fixedLinearLayout,
      @NonNull LinearLayout horizontalLinearLayoutContainer,
      @NonNull AppCompatTextView mascotName1, @NonNull AppCompatTextView mascotName2,
      @NonNull Guideline midlineGuide, @NonNull TextView noStats,
      @NonNull TextView noStatsCoachButton, @NonNull LinearLayout noStatsContainer,
      @NonNull TextView noStatsMsg, @NonNull DotProgressBar progress,
      @NonNull FrameLayout progressBar, @NonNull ConstraintLayout scorekeepersMascotContainer,
      @NonNull View selectorMascot1, @NonNull View selectorMascot2,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CardView team1MascotContainer,
      @NonNull ImageView team1MascotImage, @NonNull TextView team1MascotText,
      @NonNull CardView team2MascotContainer, @NonNull ImageView team2MascotImage,
      @NonNull TextView team2MascotText) {
    this.rootView = rootView;
    this.container = container;
    this.fixedLinearLayout = fixedLinearLayout;
    this.horizontalLinearLayoutContainer = horizontalLinearLayoutContainer;
    this.mascotName1 = mascotName1;
    this.mascotName2 = mascotName2;
    this.midlineGuide = midlineGuide;
    this.noStats = noStats;
    this.noStatsCoachButton = noStatsCoachButton;
    this.noStatsContainer = noStatsContainer;
    this.noStatsMsg = noStatsMsg;
    this.progress = progress;
    this.progressBar = progressBar;
    this.scorekeepersMascotContainer = scorekeepersMascotContainer;
    this.selectorMascot1 = selectorMascot1;
    this.selectorMascot2 = selectorMascot2;
    this.swipeRefresh = swipeRefresh;
    this.team1MascotContainer = team1MascotContainer;
    this.team1MascotImage = team1MascotImage;
    this.team1MascotText = team1MascotText;
    this.team2MascotContainer = team2MascotContainer;
    this.team2MascotImage = team2MascotImage;
    this.team2MascotText = team2MascotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, whether the binding came from inflate or from bind.
    return rootView;
  }

  @NonNull
  public static FragmentNativeContestStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not resolved against
    // one and it is not attached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeContestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; false keeps the inflater from
    // attaching it, so attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_native_contest_stats, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException before
    // any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNativeContestStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is assigned before each lookup, so when a break happens, id still names the view
      // that was not found.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fixed_linear_layout;
      LinearLayout fixedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedLinearLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_linear_layout_container;
      LinearLayout horizontalLinearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLinearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.mascot_name1;
      AppCompatTextView mascotName1 = ViewBindings.findChildViewById(rootView, id);
      if (mascotName1 == null) {
        break missingId;
      }

      id = R.id.mascot_name2;
      AppCompatTextView mascotName2 = ViewBindings.findChildViewById(rootView, id);
      if (mascotName2 == null) {
        break missingId;
      }

      id = R.id.midline_guide;
      Guideline midlineGuide = ViewBindings.findChildViewById(rootView, id);
      if (midlineGuide == null) {
        break missingId;
      }

      id = R.id.no_stats;
      TextView noStats = ViewBindings.findChildViewById(rootView, id);
      if (noStats == null) {
        break missingId;
      }

      id = R.id.no_stats_coach_button;
      TextView noStatsCoachButton = ViewBindings.findChildViewById(rootView, id);
      if (noStatsCoachButton == null) {
        break missingId;
      }

      id = R.id.no_stats_container;
      LinearLayout noStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noStatsContainer == null) {
        break missingId;
      }

      id = R.id.no_stats_msg;
      TextView noStatsMsg = ViewBindings.findChildViewById(rootView, id);
      if (noStatsMsg == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so the cast to DotProgressBar happens at this assignment; a
      // view with this id but of another class throws ClassCastException here rather than taking
      // the missing-id path.
      DotProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scorekeepers_mascot_container;
      ConstraintLayout scorekeepersMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (scorekeepersMascotContainer == null) {
        break missingId;
      }

      id = R.id.selector_mascot1;
      View selectorMascot1 = ViewBindings.findChildViewById(rootView, id);
      if (selectorMascot1 == null) {
        break missingId;
      }

      id = R.id.selector_mascot2;
      View selectorMascot2 = ViewBindings.findChildViewById(rootView, id);
      if (selectorMascot2 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // SwipeRefreshLayout is bound like any other child, so whether it wraps other bound views
      // makes no difference to the lookup order.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_container;
      CardView team1MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_image;
      ImageView team1MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotImage == null) {
        break missingId;
      }

      id = R.id.team_1_mascot_text;
      TextView team1MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team1MascotText == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_container;
      CardView team2MascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotContainer == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_image;
      ImageView team2MascotImage = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotImage == null) {
        break missingId;
      }

      id = R.id.team_2_mascot_text;
      TextView team2MascotText = ViewBindings.findChildViewById(rootView, id);
      if (team2MascotText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; each local goes to the
      // constructor in the field order.
      return new FragmentNativeContestStatsBinding((ConstraintLayout) rootView, container,
          fixedLinearLayout, horizontalLinearLayoutContainer, mascotName1, mascotName2, midlineGuide,
          noStats, noStatsCoachButton, noStatsContainer, noStatsMsg, progress, progressBar,
          scorekeepersMascotContainer, selectorMascot1, selectorMascot2, swipeRefresh,
          team1MascotContainer, team1MascotImage, team1MascotText, team2MascotContainer,
          team2MascotImage, team2MascotText);
    }
    // For example, if every view through no_stats_msg is found but progress is not, id was last
    // set to R.id.progress, and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
