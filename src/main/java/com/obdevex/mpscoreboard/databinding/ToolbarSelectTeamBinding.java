/*
 * Binds the five required views of the toolbar_select_team layout to typed fields. Unlike a
 * standalone layout binding, inflate always adds the layout's content into the supplied parent and
 * then binds that parent itself. The parent therefore becomes the binding's root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ToolbarSelectTeamBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller supplied, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ToolbarSelectTeamBinding(@NonNull View rootView, @NonNull ImageView back,
      @NonNull ImageView schoolMascot, @NonNull TextView schoolMascotText,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails early with a named exception
    // instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to it. Its
    // return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.toolbar_select_team, parent);
    return bind(parent);
  }

  @NonNull
  public static ToolbarSelectTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Same fail-fast scheme as bind in the other toolbar binding: the first null lookup jumps to
    // the throw with id naming the missing view. Unlike there, the root is not cast, so any View
    // type is accepted.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ToolbarSelectTeamBinding(rootView, back, schoolMascot, schoolMascotText, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
