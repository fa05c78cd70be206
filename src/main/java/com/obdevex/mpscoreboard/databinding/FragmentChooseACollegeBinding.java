/*
 * Gives typed access to four child views of fragment_choose_a_college, among them a RecyclerView,
 * an EditText and a DotProgressBar from this app's utils package. Callers can inflate through
 * either overload or wrap an existing view with bind. Both paths end in bind, which either returns
 * an instance with every field set or throws NullPointerException.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentChooseACollegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  private FragmentChooseACollegeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull EditText search) {
    this.rootView = rootView;
    this.close = close;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseACollegeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches anything, because it passes a null parent with
    // attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseACollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_a_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseACollegeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the throw after the block can report
    // which of close, progress_bar, recycler_view or search was the first one absent.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentChooseACollegeBinding((ConstraintLayout) rootView, close, progressBar, recyclerView, search);
    }
    // The integer ID is converted to its resource name, so the message reads as a package:id/name
    // string rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
