/*
 * Binds the views of the toolbar_following_team_detail layout to typed fields, so callers reach
 * them without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind finds each of the eight required children by id and stops at the first one that is
 * absent. After construction a binding never changes, and its root must be a ConstraintLayout
 * because bind casts it to one.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ToolbarFollowingTeamDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView makeFavorite;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final LinearLayout seasonContainer;

  @NonNull
  public final TextView seasonYear;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; none of the fields is reassigned afterwards.
   */
  private ToolbarFollowingTeamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView makeFavorite, @NonNull ImageView schoolMascot,
      @NonNull TextView schoolMascotText, @NonNull LinearLayout seasonContainer,
      @NonNull TextView seasonYear, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.makeFavorite = makeFavorite;
    this.schoolMascot = schoolMascot;
    this.schoolMascotText = schoolMascotText;
    this.seasonContainer = seasonContainer;
    this.seasonYear = seasonYear;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFollowingTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFollowingTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Passing parent only lets the inflater build layout params
    // suited to that parent, and the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_following_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFollowingTeamDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a lookup that returns null breaks past the return and lands on the throw
    // below, with id still holding the id that failed. For example, if season_year is missing, the
    // first five lookups succeed and the message names season_year.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.make_favorite;
      ImageView makeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (makeFavorite == null) {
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

      id = R.id.season_container;
      LinearLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.season_year;
      TextView seasonYear = ViewBindings.findChildViewById(rootView, id);
      if (seasonYear == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ToolbarFollowingTeamDetailBinding((ConstraintLayout) rootView, back, makeFavorite,
          schoolMascot, schoolMascotText, seasonContainer, seasonYear, subtitle, title);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
