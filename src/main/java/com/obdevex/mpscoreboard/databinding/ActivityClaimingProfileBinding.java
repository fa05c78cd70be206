/*
 * Binds the activity_claiming_profile layout, the largest here with fourteen required views, to
 * typed final fields. The one-argument inflate delegates to the three-argument form, which
 * inflates and then calls bind. bind checks the ids one by one in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so the binding either has every view or
 * is not created at all. getRoot returns the same view that was passed to bind.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.obdevex.mpscoreboard.utils.DotProgressBar;

@SuppressWarnings("all")
public final class ActivityClaimingProfileBinding implements ViewBinding {
  /**
   * The view handed to bind; the public fields all refer to views found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allStates;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView cantFindAthlete;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView selectSport;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ConstraintLayout sportContainer;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView subtitle;

  /**
   * Private, so instances come only from bind; the parameter order must match the argument order
   * in the constructor call at the end of bind, or fields of the same type would receive the wrong
   * views without any compile error.
   */
  private ActivityClaimingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allStates, @NonNull View bottomDivider, @NonNull TextView cantFindAthlete,
      @NonNull AppCompatImageView close, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView resultLabel, @NonNull EditText search,
      @NonNull TextView selectSport, @NonNull View settingDivider,
      @NonNull TextView settingsTitle, @NonNull ConstraintLayout sportContainer,
      @NonNull ImageView sportImage, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.allStates = allStates;
    this.bottomDivider = bottomDivider;
    this.cantFindAthlete = cantFindAthlete;
    this.close = close;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultLabel = resultLabel;
    this.search = search;
    this.selectSport = selectSport;
    this.settingDivider = settingDivider;
    this.settingsTitle = settingsTitle;
    this.sportContainer = sportContainer;
    this.sportImage = sportImage;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; placing getRoot in a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the explicit
    // addView below does any attaching. With attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_claiming_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains all fourteen ids; the root must also be a
   * ConstraintLayout, since it is cast when the binding is built.
   */
  @NonNull
  public static ActivityClaimingProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break carries the missing id out of the block.
      // Example: if all_states, bottom_divider and cant_find_athlete are present but close is
      // absent, the exception names close, and progress_bar through subtitle are never looked up.
      id = R.id.all_states;
      // A view with this id whose class is not compatible with TextView throws ClassCastException
      // here instead of being reported as missing.
      TextView allStates = ViewBindings.findChildViewById(rootView, id);
      if (allStates == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cant_find_athlete;
      TextView cantFindAthlete = ViewBindings.findChildViewById(rootView, id);
      if (cantFindAthlete == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_label;
      TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_sport;
      TextView selectSport = ViewBindings.findChildViewById(rootView, id);
      if (selectSport == null) {
        break missingId;
      }

      id = R.id.setting_divider;
      // Also typed as plain View; only the id has to match.
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.sport_container;
      ConstraintLayout sportContainer = ViewBindings.findChildViewById(rootView, id);
      if (sportContainer == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so none of the fourteen fields is null; the root
      // cast can still throw if the root is not a ConstraintLayout.
      return new ActivityClaimingProfileBinding((ConstraintLayout) rootView, allStates,
          bottomDivider, cantFindAthlete, close, progressBar, recyclerView, resultLabel, search,
          selectSport, settingDivider, settingsTitle, sportContainer, sportImage, subtitle);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
