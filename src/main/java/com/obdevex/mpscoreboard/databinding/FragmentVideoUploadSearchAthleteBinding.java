/*
 * Holds typed references to the views of the fragment_video_upload_search_athlete layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. Callers can also call bind directly on a tree they inflated themselves. Once an
 * instance exists, every field is set and final, and the tree itself is reached through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentVideoUploadSearchAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allStates;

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
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  private FragmentVideoUploadSearchAthleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allStates, @NonNull TextView done, @NonNull DotProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView resultLabel, @NonNull EditText search,
      @NonNull TextView selectSport, @NonNull ConstraintLayout sportContainer,
      @NonNull ImageView sportImage, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.allStates = allStates;
    this.done = done;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultLabel = resultLabel;
    this.search = search;
    this.selectSport = selectSport;
    this.sportContainer = sportContainer;
    this.sportImage = sportImage;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoUploadSearchAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the returned tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoUploadSearchAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. When attachToParent is true the root is added afterwards, which needs parent to be
    // non-null; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_upload_search_athlete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoUploadSearchAthleteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. Views are checked in the order below, and the first absence ends the search.
    missingId: {
      id = R.id.all_states;
      // findChildViewById searches beneath rootView and takes its return type from the assignment.
      // A view of another class under this id therefore fails with a ClassCastException rather
      // than a null.
      TextView allStates = ViewBindings.findChildViewById(rootView, id);
      if (allStates == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, even though every lookup has already succeeded.
      return new FragmentVideoUploadSearchAthleteBinding((ConstraintLayout) rootView, allStates,
          done, progressBar, recyclerView, resultLabel, search, selectSport, sportContainer,
          sportImage, toolbar, toolbarDivider);
    }
    // getResourceName returns the package:type/entry form, so when only done is absent the message
    // ends in ":id/done". The local String shares its name with the label, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
