/*
 * Wraps the item_alertdialog_selector_recyclerview layout, a bare RecyclerView root; inflate
 * creates it, bind wraps it, and getRoot is the only accessor.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

public final class ItemAlertdialogSelectorRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemAlertdialogSelectorRecyclerviewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertdialogSelectorRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertdialogSelectorRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the RecyclerView itself is returned; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_alertdialog_selector_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertdialogSelectorRecyclerviewBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so bind only rejects a null view and relies on the cast below
    // to reject a view that is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAlertdialogSelectorRecyclerviewBinding((RecyclerView) rootView);
  }
}
