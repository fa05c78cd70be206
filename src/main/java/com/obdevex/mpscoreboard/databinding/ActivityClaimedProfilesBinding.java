/*
 * Maps the activity_claimed_profiles layout onto ten typed, non-null fields. Inflating creates the
 * tree and hands it to bind. bind searches the root for each required id in declaration order; the
 * first miss ends the search and becomes a NullPointerException carrying that id's resource name.
 * A binding is only constructed once every view has been found, and its fields never change
 * afterwards.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

@SuppressWarnings("all")
public final class ActivityClaimedProfilesBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final TextView claimedProfiles;

  @NonNull
  public final TextView claimedProfilesText;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up on its own from the root; bind does not check that recyclerView sits inside this
   * container.
   */
  @NonNull
  public final LinearLayout recyclerViewContainer;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final TextView subtitle;

  private ActivityClaimedProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull TextView claimedProfiles,
      @NonNull TextView claimedProfilesText, @NonNull AppCompatImageView close,
      @NonNull TextView contactUs, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewContainer, @NonNull View settingDivider,
      @NonNull TextView settingsTitle, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.add = add;
    this.claimedProfiles = claimedProfiles;
    this.claimedProfilesText = claimedProfilesText;
    this.close = close;
    this.contactUs = contactUs;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.settingDivider = settingDivider;
    this.settingsTitle = settingsTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimedProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimedProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout parameters, the addView below does
    // any attaching, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_claimed_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the ten ids; the root must also be a ConstraintLayout,
   * or the cast at construction throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityClaimedProfilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each search so a break leaves the missing id in it. Example: if add,
      // claimed_profiles and claimed_profiles_text are found but close is not, the exception names
      // close and the remaining six ids are never searched.
      id = R.id.add;
      // The found view must be an AppCompatImageView; a plain view with this id throws
      // ClassCastException at this assignment instead of being reported missing.
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.claimed_profiles;
      TextView claimedProfiles = ViewBindings.findChildViewById(rootView, id);
      if (claimedProfiles == null) {
        break missingId;
      }

      id = R.id.claimed_profiles_text;
      TextView claimedProfilesText = ViewBindings.findChildViewById(rootView, id);
      if (claimedProfilesText == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      LinearLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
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

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every constructor argument is non-null.
      return new ActivityClaimedProfilesBinding((ConstraintLayout) rootView, add, claimedProfiles,
          claimedProfilesText, close, contactUs, recyclerView, recyclerViewContainer,
          settingDivider, settingsTitle, subtitle);
    }
    // Replaces the numeric id with its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
