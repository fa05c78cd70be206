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
 * Purpose: The ItemTeamStandingTextViewSiroSemiboldBinding class provides a utility to access 
 * the item_team_standing_text_view_siro_semibold.xml layout's UI components using 
 * the Android ViewBinding framework. It simplifies view initialization by generating 
 * type-safe references for all UI elements defined in the XML file.
 *
 * Key Components:
 * Root Element: Binds the <TextView> as the root view; it is the only view in the layout.
 *
 * Key Methods:
 *  {@code bind(View rootView)} - Binds the view hierarchy to the generated binding object.
 *
 */
public final class ItemTeamStandingTextViewSiroSemiboldBinding implements ViewBinding {
  /**
   * The only reference held. The layout is a lone TextView with no children to bind.
   */
  @NonNull
  private final TextView rootView;

  private ItemTeamStandingTextViewSiroSemiboldBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamStandingTextViewSiroSemiboldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamStandingTextViewSiroSemiboldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_team_standing_text_view_siro_semibold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamStandingTextViewSiroSemiboldBinding bind(@NonNull View rootView) {
    // Needed because the cast below accepts null. Without it, a null rootView would produce a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a TextView, or the cast throws ClassCastException.
    return new ItemTeamStandingTextViewSiroSemiboldBinding((TextView) rootView);
  }
}
