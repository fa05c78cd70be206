/*
 * Binds the tag-athlete layout to typed references: a roster entry (text, arrow and container), an
 * athlete RecyclerView, a close icon, a tag icon, a tagged-count text, a tap-to-tag row and a
 * title. The inflate overloads create the layout and pass its root to bind. bind resolves all ten
 * ids in a fixed order and constructs the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first missing id. Callers reach the views through the public final fields,
 * and reach the root through getRoot.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityTagAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFromRoster;

  @NonNull
  public final AppCompatImageView addFromRosterArrow;

  /**
   * Held as ConstraintLayout, so the view at this id must be that class or a subclass; the same
   * holds for tapToTagContainer.
   */
  @NonNull
  public final ConstraintLayout addFromRosterContainer;

  /**
   * Typed as RecyclerView; this binding only looks it up and sets nothing on it.
   */
  @NonNull
  public final RecyclerView athleteList;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageView tagAddIcon;

  @NonNull
  public final TextView taggedCounter;

  @NonNull
  public final TextView tapToTag;

  @NonNull
  public final ConstraintLayout tapToTagContainer;

  @NonNull
  public final TextView title;

  /**
   * Private and called only from bind. Several parameters share types (TextView,
   * AppCompatImageView, ConstraintLayout), so the argument order in bind must match this list or
   * fields would be silently mis-wired.
   */
  private ActivityTagAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFromRoster, @NonNull AppCompatImageView addFromRosterArrow,
      @NonNull ConstraintLayout addFromRosterContainer, @NonNull RecyclerView athleteList,
      @NonNull AppCompatImageView close, @NonNull ImageView tagAddIcon,
      @NonNull TextView taggedCounter, @NonNull TextView tapToTag,
      @NonNull ConstraintLayout tapToTagContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.addFromRoster = addFromRoster;
    this.addFromRosterArrow = addFromRosterArrow;
    this.addFromRosterContainer = addFromRosterContainer;
    this.athleteList = athleteList;
    this.close = close;
    this.tagAddIcon = tagAddIcon;
    this.taggedCounter = taggedCounter;
    this.tapToTag = tapToTag;
    this.tapToTagContainer = tapToTagContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tag_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagAthleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the constructor's parameter order, and id is reassigned before each. For
    // example, with add_from_roster and add_from_roster_arrow present but
    // add_from_roster_container absent, the block exits holding R.id.add_from_roster_container.
    missingId: {
      id = R.id.add_from_roster;
      TextView addFromRoster = ViewBindings.findChildViewById(rootView, id);
      if (addFromRoster == null) {
        break missingId;
      }

      id = R.id.add_from_roster_arrow;
      AppCompatImageView addFromRosterArrow = ViewBindings.findChildViewById(rootView, id);
      if (addFromRosterArrow == null) {
        break missingId;
      }

      id = R.id.add_from_roster_container;
      ConstraintLayout addFromRosterContainer = ViewBindings.findChildViewById(rootView, id);
      if (addFromRosterContainer == null) {
        break missingId;
      }

      id = R.id.athlete_list;
      // The generic lookup casts on assignment; a view at athlete_list that is not a RecyclerView
      // throws ClassCastException instead of counting as missing.
      RecyclerView athleteList = ViewBindings.findChildViewById(rootView, id);
      if (athleteList == null) {
        break missingId;
      }

      // The close id also appears in the special-offers layout; each binding searches only beneath
      // its own root, so the shared id does not mix the two screens.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tag_add_icon;
      ImageView tagAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagAddIcon == null) {
        break missingId;
      }

      id = R.id.tagged_counter;
      TextView taggedCounter = ViewBindings.findChildViewById(rootView, id);
      if (taggedCounter == null) {
        break missingId;
      }

      id = R.id.tap_to_tag;
      TextView tapToTag = ViewBindings.findChildViewById(rootView, id);
      if (tapToTag == null) {
        break missingId;
      }

      id = R.id.tap_to_tag_container;
      ConstraintLayout tapToTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tapToTagContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // class even when all ten children were found.
      return new ActivityTagAthleteBinding((ConstraintLayout) rootView, addFromRoster,
          addFromRosterArrow, addFromRosterContainer, athleteList, close, tagAddIcon, taggedCounter,
          tapToTag, tapToTagContainer, title);
    }
    // Reached only when a lookup returned null. The message carries the full package:id/entry name
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
