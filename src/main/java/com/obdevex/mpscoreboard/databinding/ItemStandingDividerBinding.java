/*
 * Wraps the item_standing_divider layout. Its ConstraintLayout root has no child the binding
 * needs, so the only reference kept is the root itself.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

public final class ItemStandingDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemStandingDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_standing_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingDividerBinding bind(@NonNull View rootView) {
    // No child lookup here would touch rootView, so this explicit check is what turns a null
    // argument into a NullPointerException naming the parameter. Without it, a null would pass
    // through the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a ConstraintLayout fails at this cast; no children are
    // inspected.
    return new ItemStandingDividerBinding((ConstraintLayout) rootView);
  }
}
