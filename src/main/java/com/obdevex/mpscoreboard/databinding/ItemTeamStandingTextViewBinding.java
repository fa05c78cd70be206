package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

/**
 * Purpose: The ItemTeamStandingTextViewBinding class provides a utility to access the 
 * item_team_standing_text_view.xml layout's UI components using the Android ViewBinding framework. 
 * It simplifies view initialization by generating type-safe references for all UI elements 
 * defined in the XML file.
 *
 * Key Components:
 * Root Element: Binds the <TextView> as the root view, representing the primary container.
 * UI Components: Includes references to:
 *  <TextView> - The root text view itself, exposed as {@code textview}.
 *
 * Key Methods:
 *  {@code bind(View rootView)} - Binds the view hierarchy to the generated binding object.
 *
 */
public final class ItemTeamStandingTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView. The layout is a single TextView, so bind() exposes it under both
   * names.
   */
  @NonNull
  public final TextView textview;

  private ItemTeamStandingTextViewBinding(@NonNull TextView rootView, @NonNull TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStandingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStandingTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_team_standing_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStandingTextViewBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null. Without it, a null input would yield a binding
    // whose root and textview are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    TextView textview = (TextView) rootView;

    return new ItemTeamStandingTextViewBinding((TextView) rootView, textview);
  }
}
