/*
 * Holds typed references to the views of the activity_my_teams layout, built the same way as the
 * contest binding. inflate creates the layout and passes its root to bind, which looks up seven
 * ids in order and either constructs the binding or throws with the first missing one. The root
 * must be a ConstraintLayout, and unlike the contest binding, no field repeats the root.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

// CHECKSTYLE:OFF
public final class ActivityMyTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView athleteName;

  /**
   * An AppCompatImageView, so the element with id close must be that type or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView listOfTeams;

  @NonNull
  public final RecyclerView recyclerViewMyTeams;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingsTitle;

  /**
   * Private; only bind calls it, after all seven lookups have succeeded, so it stores the
   * arguments without checks.
   */
  private ActivityMyTeamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView athleteName, @NonNull AppCompatImageView close,
      @NonNull TextView contactUs, @NonNull TextView listOfTeams,
      @NonNull RecyclerView recyclerViewMyTeams, @NonNull View settingDivider,
      @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.athleteName = athleteName;
    this.close = close;
    this.contactUs = contactUs;
    this.listOfTeams = listOfTeams;
    this.recyclerViewMyTeams = recyclerViewMyTeams;
    this.settingDivider = settingDivider;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the inflater always returns the new root rather
    // than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTeamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // As in the contest binding, id is updated before each lookup so that a break reports the
      // first absent view. For example, with only contact_us missing, the exception message names
      // contact_us.
      id = R.id.athlete_name;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.list_of_teams;
      TextView listOfTeams = ViewBindings.findChildViewById(rootView, id);
      if (listOfTeams == null) {
        break missingId;
      }

      id = R.id.recycler_view_my_teams;
      RecyclerView recyclerViewMyTeams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyTeams == null) {
        break missingId;
      }

      id = R.id.setting_divider;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout,
      // even when every lookup passed.
      return new ActivityMyTeamsBinding((ConstraintLayout) rootView, athleteName, close, contactUs,
          listOfTeams, recyclerViewMyTeams, settingDivider, settingsTitle);
    }
    // getResourceName resolves the failed id to its resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
