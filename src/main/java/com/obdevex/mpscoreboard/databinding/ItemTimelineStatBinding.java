/*
 * Binds the item_timeline_stat layout to typed view references. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up the body text, the stat container and the
 * title by id and wraps them together with the root. Callers then use the public final fields
 * instead of repeated lookups, and getRoot gives the ConstraintLayout to use as the item view. A
 * missing child id makes bind throw instead of returning a partial binding.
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

public final class ItemTimelineStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout statContainer;

  @NonNull
  public final TextView title;

  private ItemTimelineStatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body, @NonNull ConstraintLayout statContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.statContainer = statContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root itself
    // and not the parent. Attaching is done by hand next, so bind still receives the root.
    View root = inflater.inflate(R.layout.item_timeline_stat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineStatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.stat_container;
      ConstraintLayout statContainer = ViewBindings.findChildViewById(rootView, id);
      if (statContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root view throws
      // ClassCastException here.
      return new ItemTimelineStatBinding((ConstraintLayout) rootView, body, statContainer, title);
    }
    // getResourceName turns the int id into its readable resource name, so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
