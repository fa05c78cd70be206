/*
 * Gives typed access to seven views of the join-team layout, a Toolbar and six TextViews. Callers
 * either inflate the layout, which always goes through bind, or call bind on an existing root.
 * bind checks each id in turn and builds the object only when all seven are present; otherwise it
 * throws an exception naming the first missing one.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessDescription;

  @NonNull
  public final TextView assistantCoach;

  @NonNull
  public final TextView headCoach;

  @NonNull
  public final TextView selectYourRole;

  @NonNull
  public final TextView sendRequest;

  @NonNull
  public final TextView statistician;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every argument has been checked non-null, so the
   * fields never hold null.
   */
  private ActivityJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessDescription, @NonNull TextView assistantCoach,
      @NonNull TextView headCoach, @NonNull TextView selectYourRole, @NonNull TextView sendRequest,
      @NonNull TextView statistician, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accessDescription = accessDescription;
    this.assistantCoach = assistantCoach;
    this.headCoach = headCoach;
    this.selectYourRole = selectYourRole;
    this.sendRequest = sendRequest;
    this.statistician = statistician;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's own layout params from the XML, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true, the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break leaves id set to the lookup that failed. For example, with access_description
    // present but assistant_coach missing, the message names assistant_coach and the later ids are
    // never checked.
    missingId: {
      id = R.id.access_description;
      TextView accessDescription = ViewBindings.findChildViewById(rootView, id);
      if (accessDescription == null) {
        break missingId;
      }

      id = R.id.assistant_coach;
      TextView assistantCoach = ViewBindings.findChildViewById(rootView, id);
      if (assistantCoach == null) {
        break missingId;
      }

      id = R.id.head_coach;
      TextView headCoach = ViewBindings.findChildViewById(rootView, id);
      if (headCoach == null) {
        break missingId;
      }

      id = R.id.select_your_role;
      TextView selectYourRole = ViewBindings.findChildViewById(rootView, id);
      if (selectYourRole == null) {
        break missingId;
      }

      id = R.id.send_request;
      TextView sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }

      id = R.id.statistician;
      TextView statistician = ViewBindings.findChildViewById(rootView, id);
      if (statistician == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here.
      return new ActivityJoinTeamBinding((ConstraintLayout) rootView, accessDescription,
          assistantCoach, headCoach, selectYourRole, sendRequest, statistician, toolbar);
    }
    // getResourceName gives the full package:id/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
