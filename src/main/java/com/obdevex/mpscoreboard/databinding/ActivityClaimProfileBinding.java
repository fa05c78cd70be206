/*
 * Gives typed, non-null access to the views of the activity_claim_profile layout. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves each required child id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. bind can also
 * be called directly on a root that was inflated elsewhere. After construction the binding only
 * holds references: each field is final and points at a view inside the tree returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

@SuppressWarnings("all")
public final class ActivityClaimProfileBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot; every public field below refers to a
   * view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allStates;

  @NonNull
  public final TextView donTSeeYourself;

  @NonNull
  public final TextView done;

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
  public final ConstraintLayout sportContainer;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already found every argument before it is
   * stored.
   */
  private ActivityClaimProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allStates, @NonNull TextView donTSeeYourself, @NonNull TextView done,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultLabel, @NonNull EditText search, @NonNull TextView selectSport,
      @NonNull ConstraintLayout sportContainer, @NonNull ImageView sportImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.allStates = allStates;
    this.donTSeeYourself = donTSeeYourself;
    this.done = done;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultLabel = resultLabel;
    this.search = search;
    this.selectSport = selectSport;
    this.sportContainer = sportContainer;
    this.sportImage = sportImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityClaimProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never adds the view itself; parent only
    // supplies layout parameters, and the addView below does any attaching. A null parent with
    // attachToParent true reaches parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_claim_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eleven required ids; the root itself must also be a
   * ConstraintLayout, or the cast in the constructor call throws ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static ActivityClaimProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves id holding exactly the missing
      // one. Example: if all_states is found but don_t_see_yourself is not, id equals
      // R.id.don_t_see_yourself when control reaches the throw, and later ids are never checked.
      id = R.id.all_states;
      // findChildViewById is generic, so a view with the right id but an incompatible class fails
      // here with ClassCastException rather than being reported as missing.
      TextView allStates = ViewBindings.findChildViewById(rootView, id);
      if (allStates == null) {
        break missingId;
      }

      id = R.id.don_t_see_yourself;
      TextView donTSeeYourself = ViewBindings.findChildViewById(rootView, id);
      if (donTSeeYourself == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new ActivityClaimProfileBinding((ConstraintLayout) rootView, allStates,
          donTSeeYourself, done, progressBar, recyclerView, resultLabel, search, selectSport,
          sportContainer, sportImage, title);
    }
    // Turns the numeric id into its full resource name so the exception message names the view
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
