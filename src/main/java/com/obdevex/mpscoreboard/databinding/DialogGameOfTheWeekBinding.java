/*
 * Binds the dialog_game_of_the_week layout, whose root is itself a RecyclerView with no children
 * to look up. For that reason bind does no id searches: it only checks for null and casts.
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

public final class DialogGameOfTheWeekBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Points at the same object as rootView, so getRoot and recyclerView return the same view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogGameOfTheWeekBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameOfTheWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameOfTheWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_of_the_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameOfTheWeekBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root out of the
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DialogGameOfTheWeekBinding((RecyclerView) rootView, recyclerView);
  }
}
