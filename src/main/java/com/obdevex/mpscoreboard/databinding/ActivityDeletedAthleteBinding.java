/*
 * Gives typed access to the deleted-athletes screen's RecyclerView and Toolbar. inflate builds the
 * layout and passes it to bind, which looks up both views by id and throws if either is absent, so
 * both fields are non-null on any returned instance.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityDeletedAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAthletes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDeletedAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewAthletes, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerViewAthletes = recyclerViewAthletes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeletedAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeletedAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here, and addView below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.activity_deleted_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeletedAthleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recyclerViewAthletes is looked up before toolbar, so if both are missing, the message names
    // recycler_view_athletes.
    missingId: {
      id = R.id.recycler_view_athletes;
      RecyclerView recyclerViewAthletes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAthletes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDeletedAthleteBinding((ConstraintLayout) rootView, recyclerViewAthletes,
          toolbar);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
