/*
 * Holds typed references to the nine views of the fragment_achievement_awards layout under a
 * CoordinatorLayout root. These include header views, a ConstraintLayout named add, a text view, a
 * DotProgressBar and a RecyclerView. Both inflate overloads end in bind, which finds each child by
 * ID in a fixed order and passes them to the private constructor. getRoot returns the
 * CoordinatorLayout, which is distinct from the LinearLayout container field.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAchievementAwardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView noAchievementsAwards;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAchievementAwardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout add, @NonNull ImageView close, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull TextView noAchievementsAwards, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.container = container;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.noAchievementsAwards = noAchievementsAwards;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view itself. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_achievement_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementAwardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the nine lookups, so a break leaves it naming the first missing
    // view. For example, with no_achievements_awards absent, six lookups succeed and progress_bar
    // and recycler_view are never searched.
    missingId: {
      id = R.id.add;
      // The generic lookup casts on assignment. A view of another type under this ID throws
      // ClassCastException here.
      ConstraintLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.no_achievements_awards;
      TextView noAchievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (noAchievementsAwards == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException only when every child exists.
      return new FragmentAchievementAwardsBinding((CoordinatorLayout) rootView, add, close,
          container, divider, header, headerTitle, noAchievementsAwards, progressBar, recyclerView);
    }
    // getResourceName gives package:type/entry form. A missing recycler_view yields a message
    // ending in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
