/*
 * Binds the special-offers screen layout to typed references for its sixteen child views: click
 * areas, offer images, close icon, empty-state text, progress indicator, title, divider and scroll
 * container. Both inflate overloads build the layout and pass the root to bind. bind resolves
 * every required id in a fixed order and only then calls the private constructor, so a binding
 * exists only when all sixteen views were found. getRoot returns the root view, which the caller
 * displays or attaches.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivitySpecialOffersBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; typed as ConstraintLayout because bind casts the root to that
   * class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View members are usable on it without a further cast; the other
   * click fields are held the same way.
   */
  @NonNull
  public final View aiaClick;

  @NonNull
  public final ImageView aiaOffer;

  @NonNull
  public final View athleteClick;

  @NonNull
  public final ImageView athleteOffer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View nmaaClick;

  @NonNull
  public final ImageView nmaaOffer;

  @NonNull
  public final TextView noSpecialOffers;

  @NonNull
  public final View parentClick;

  @NonNull
  public final ImageView parentOffer;

  /**
   * The project's own DotProgressBar class; the lookup in bind casts to it, so the layout must
   * declare that exact class (or a subclass) at this id.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ScrollView specialOffersContainer;

  @NonNull
  public final View thscaClick;

  @NonNull
  public final ImageView thscaOffer;

  /**
   * Private, so instances come only from bind. Many parameters share a type (View, ImageView), so
   * swapping two of them in bind's call would still compile and silently wire the wrong views to
   * fields.
   */
  private ActivitySpecialOffersBinding(@NonNull ConstraintLayout rootView, @NonNull View aiaClick,
      @NonNull ImageView aiaOffer, @NonNull View athleteClick, @NonNull ImageView athleteOffer,
      @NonNull AppCompatImageView close, @NonNull View nmaaClick, @NonNull ImageView nmaaOffer,
      @NonNull TextView noSpecialOffers, @NonNull View parentClick, @NonNull ImageView parentOffer,
      @NonNull DotProgressBar progressBar, @NonNull View settingDivider,
      @NonNull TextView settingsTitle, @NonNull ScrollView specialOffersContainer,
      @NonNull View thscaClick, @NonNull ImageView thscaOffer) {
    this.rootView = rootView;
    this.aiaClick = aiaClick;
    this.aiaOffer = aiaOffer;
    this.athleteClick = athleteClick;
    this.athleteOffer = athleteOffer;
    this.close = close;
    this.nmaaClick = nmaaClick;
    this.nmaaOffer = nmaaOffer;
    this.noSpecialOffers = noSpecialOffers;
    this.parentClick = parentClick;
    this.parentOffer = parentOffer;
    this.progressBar = progressBar;
    this.settingDivider = settingDivider;
    this.settingsTitle = settingsTitle;
    this.specialOffersContainer = specialOffersContainer;
    this.thscaClick = thscaClick;
    this.thscaOffer = thscaOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to build the root's XML layout
    // parameters against; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is refused here, so the inflater can build layout
    // parameters that suit that parent; the actual attach happens just below.
    View root = inflater.inflate(R.layout.activity_special_offers, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor arguments, and id is reassigned before each
    // one, so a null result leaves id naming exactly that view. For example, if aia_click is found
    // but aia_offer is not, the block exits with id equal to R.id.aia_offer and no later lookups
    // run.
    missingId: {
      id = R.id.aia_click;
      // findChildViewById is generic, so assigning its result casts it; a view of another class at
      // this id throws ClassCastException here rather than being treated as missing.
      View aiaClick = ViewBindings.findChildViewById(rootView, id);
      if (aiaClick == null) {
        break missingId;
      }

      id = R.id.aia_offer;
      ImageView aiaOffer = ViewBindings.findChildViewById(rootView, id);
      if (aiaOffer == null) {
        break missingId;
      }

      id = R.id.athlete_click;
      View athleteClick = ViewBindings.findChildViewById(rootView, id);
      if (athleteClick == null) {
        break missingId;
      }

      id = R.id.athlete_offer;
      ImageView athleteOffer = ViewBindings.findChildViewById(rootView, id);
      if (athleteOffer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nmaa_click;
      View nmaaClick = ViewBindings.findChildViewById(rootView, id);
      if (nmaaClick == null) {
        break missingId;
      }

      id = R.id.nmaa_offer;
      ImageView nmaaOffer = ViewBindings.findChildViewById(rootView, id);
      if (nmaaOffer == null) {
        break missingId;
      }

      id = R.id.no_special_offers;
      TextView noSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (noSpecialOffers == null) {
        break missingId;
      }

      id = R.id.parent_click;
      View parentClick = ViewBindings.findChildViewById(rootView, id);
      if (parentClick == null) {
        break missingId;
      }

      id = R.id.parent_offer;
      ImageView parentOffer = ViewBindings.findChildViewById(rootView, id);
      if (parentOffer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.special_offers_container;
      ScrollView specialOffersContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersContainer == null) {
        break missingId;
      }

      id = R.id.thsca_click;
      View thscaClick = ViewBindings.findChildViewById(rootView, id);
      if (thscaClick == null) {
        break missingId;
      }

      id = R.id.thsca_offer;
      ImageView thscaOffer = ViewBindings.findChildViewById(rootView, id);
      if (thscaOffer == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException even when every child was found.
      return new ActivitySpecialOffersBinding((ConstraintLayout) rootView, aiaClick, aiaOffer,
          athleteClick, athleteOffer, close, nmaaClick, nmaaOffer, noSpecialOffers, parentClick,
          parentOffer, progressBar, settingDivider, settingsTitle, specialOffersContainer,
          thscaClick, thscaOffer);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name, which
    // makes the message identify the layout entry and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so code that wants to handle this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
