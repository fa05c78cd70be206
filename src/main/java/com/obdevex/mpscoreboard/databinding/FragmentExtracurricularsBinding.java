/*
 * Binds the fragment_extracurriculars layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind resolves nine
 * children by id, among them a ConstraintLayout named add, two LinearLayouts, a plain divider
 * view, a DotProgressBar and a RecyclerView. Every one is required: bind returns a binding only
 * when all nine are found and otherwise throws with the first missing id. The binding holds no
 * other state, so the same views stay reachable through its fields for as long as the instance is
 * kept.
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

public final class FragmentExtracurricularsBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as the CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any view class with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView noAchievementsAwards;

  /**
   * DotProgressBar comes from the app's utils package. Because the generic lookup result is
   * assigned to this type, a view of another class under progress_bar would fail in bind with
   * ClassCastException.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentExtracurricularsBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentExtracurricularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtracurricularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout parameters. addView below does the
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_extracurriculars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtracurricularsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Nine lookups run in field order; with close and header both missing, the message names close
    // because it is reached first.
    missingId: {
      id = R.id.add;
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

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentExtracurricularsBinding((CoordinatorLayout) rootView, add, close,
          container, divider, header, headerTitle, noAchievementsAwards, progressBar, recyclerView);
    }
    // The name comes back in "package:type/entry" form, for instance ending ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
