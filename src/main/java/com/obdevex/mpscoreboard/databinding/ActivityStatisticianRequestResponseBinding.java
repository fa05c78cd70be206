/*
 * Binds the statistician request response layout to four typed TextViews: finish button, message,
 * support team text and title. The inflate overloads create the layout and pass its root to bind.
 * bind checks each id in turn and builds the binding only when all four are found; otherwise it
 * throws, naming the first id that was missing.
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

public final class ActivityStatisticianRequestResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonFinish;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView supportTeam;

  @NonNull
  public final TextView title;

  /**
   * Private and fed only by bind. All four view parameters are TextViews, so their order must
   * match bind's call exactly or fields would be wired to the wrong views without any compile
   * error.
   */
  private ActivityStatisticianRequestResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonFinish, @NonNull TextView message, @NonNull TextView supportTeam,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.message = message;
    this.supportTeam = supportTeam;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticianRequestResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticianRequestResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_statistician_request_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticianRequestResponseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run button_finish, message, support_team, title. If both message and title are
    // absent, only message is reported because the block exits at the first failure.
    missingId: {
      id = R.id.button_finish;
      TextView buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.support_team;
      TextView supportTeam = ViewBindings.findChildViewById(rootView, id);
      if (supportTeam == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here after all four
      // children were found.
      return new ActivityStatisticianRequestResponseBinding((ConstraintLayout) rootView,
          buttonFinish, message, supportTeam, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
