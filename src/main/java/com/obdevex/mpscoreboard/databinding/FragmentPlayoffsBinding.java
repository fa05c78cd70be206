/*
 * Holds typed references to the eight child views of the fragment_playoffs layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which finds each required
 * id in order and constructs the binding only when all are present. A missing view makes bind
 * throw with the name of the first absent id.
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
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentPlayoffsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bracketsLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final DotProgressBar progressBar;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * configure them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView season;

  @NonNull
  public final TextView seasonLabel;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateLabel;

  /**
   * Private so bind, which null-checks each view, is the only way in; the constructor only stores
   * references.
   */
  private FragmentPlayoffsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bracketsLabel, @NonNull View divider, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView season, @NonNull TextView seasonLabel,
      @NonNull TextView state, @NonNull TextView stateLabel) {
    this.rootView = rootView;
    this.bracketsLabel = bracketsLabel;
    this.divider = divider;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.season = season;
    this.seasonLabel = seasonLabel;
    this.state = state;
    this.stateLabel = stateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayoffsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams and stays detached until added
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayoffsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout attributes against it
    // without attaching; addView below does that.
    View root = inflater.inflate(R.layout.fragment_playoffs, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayoffsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups search below rootView in this order and stop at the first null; for example, if
      // only state_label is missing, every earlier view is found and the message ends in
      // id/state_label.
      id = R.id.brackets_label;
      TextView bracketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (bracketsLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.season;
      TextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.season_label;
      TextView seasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (seasonLabel == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentPlayoffsBinding((ConstraintLayout) rootView, bracketsLabel, divider,
          progressBar, recyclerView, season, seasonLabel, state, stateLabel);
    }
    // Only the first missing id is reported, even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
