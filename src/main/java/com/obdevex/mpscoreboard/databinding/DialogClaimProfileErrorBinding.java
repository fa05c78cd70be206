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

/**
 * ViewBinding class for the `DialogClaimProfileErrorBinding` layout.
 * This class provides access to the views in the layout file `dialog_claim_profile_error.xml`.
 * It helps in binding the views with the corresponding IDs and offers a convenient method
 * to access them.
 *
 * Views in the layout include:
 * - cancel : TextView for canceling the dialog action.
 * - container : ConstraintLayout that serves as the root container for the dialog views.
 * - okay : TextView for confirming the dialog action.
 * - subtitle : TextView displaying a subtitle message.
 * - title : TextView displaying the title of the dialog.
 */

public final class DialogClaimProfileErrorBinding implements ViewBinding {
  /**
   * rootView and container are the same ConstraintLayout, the top view of
   * dialog_claim_profile_error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView okay;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogClaimProfileErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ConstraintLayout container, @NonNull TextView okay,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.okay = okay;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimProfileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added by addView
   * rather than by the inflater.
   */
  @NonNull
  public static DialogClaimProfileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the dialog root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_claim_profile_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimProfileErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the first absent view for the
    // error message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This step sits between lookups but never breaks out: container is the root cast, not a
      // search, and a root of another type throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.okay;
      TextView okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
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

      return new DialogClaimProfileErrorBinding((ConstraintLayout) rootView, cancel, container,
          okay, subtitle, title);
    }
    // For a missing title, the message ends in "id/title" qualified by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
