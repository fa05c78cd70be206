/*
 * Wraps the fragment_search_athlete layout, exposing its root ConstraintLayout and seven required
 * children as public final fields, among them a RecyclerView, a BadLanguageFilterEdittext and a
 * DotProgressBar. inflate builds the view tree and hands it to bind, which looks each child up by
 * id in a fixed order. bind either builds the binding with all seven or throws, so callers never
 * hold a binding with a null field.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.BadLanguageFilterEdittext;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentSearchAthleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allStates;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final BadLanguageFilterEdittext search;

  @NonNull
  public final TextView selectSport;

  @NonNull
  public final ImageView sportImage;

  private FragmentSearchAthleteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allStates, @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView resultLabel, @NonNull BadLanguageFilterEdittext search, @NonNull TextView selectSport, @NonNull ImageView sportImage) {
    this.rootView = rootView;
    this.allStates = allStates;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultLabel = resultLabel;
    this.search = search;
    this.selectSport = selectSport;
    this.sportImage = sportImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAthleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to generate layout params for
    // the root; use the three-argument overload when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAthleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_athlete, parent, false);
    // The view is added here rather than by the inflater so that bind always receives this
    // layout's root; attachToParent true with a null parent would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAthleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order all_states, progress_bar, recycler_view, result_label, search,
    // select_sport, sport_image. The first null jumps past the return with id still holding that
    // view's id, and none after it are searched.
    missingId: {
      id = R.id.all_states;
      TextView allStates = ViewBindings.findChildViewById(rootView, id);
      if (allStates == null) {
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
      BadLanguageFilterEdittext search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_sport;
      TextView selectSport = ViewBindings.findChildViewById(rootView, id);
      if (selectSport == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException, even after all seven children were found.
      return new FragmentSearchAthleteBinding((ConstraintLayout) rootView, allStates, progressBar, recyclerView, resultLabel, search, selectSport, sportImage);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // select_sport yields a message ending in id/select_sport, which is easier to trace in a crash
    // log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
