/*
 * Wraps the college-interests item layout so that its seven child views are available as typed,
 * non-null fields. inflate adds the layout to a parent supplied by the caller and then binds that
 * parent, while bind can be used directly on a view that already holds the layout. bind checks the
 * IDs one by one and throws a NullPointerException naming the first absent one, so a layout that
 * only partly matches never yields a binding.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemAthleteDetailProfileCollegeInterestsBinding implements ViewBinding {
  /**
   * After inflate this is the parent group that was passed in, so getRoot does not return a
   * freshly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addCollegeInterest;

  @NonNull
  public final TextView collegeInterest;

  @NonNull
  public final ConstraintLayout collegeInterestContainer;

  @NonNull
  public final ImageView collegeInterestEdit;

  @NonNull
  public final ImageView collegeInterestImage;

  @NonNull
  public final RecyclerView collegeInterestRecyclerView;

  @NonNull
  public final TextView noCollegeInterest;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private ItemAthleteDetailProfileCollegeInterestsBinding(@NonNull View rootView,
      @NonNull TextView addCollegeInterest, @NonNull TextView collegeInterest,
      @NonNull ConstraintLayout collegeInterestContainer, @NonNull ImageView collegeInterestEdit,
      @NonNull ImageView collegeInterestImage, @NonNull RecyclerView collegeInterestRecyclerView,
      @NonNull TextView noCollegeInterest) {
    this.rootView = rootView;
    this.addCollegeInterest = addCollegeInterest;
    this.collegeInterest = collegeInterest;
    this.collegeInterestContainer = collegeInterestContainer;
    this.collegeInterestEdit = collegeInterestEdit;
    this.collegeInterestImage = collegeInterestImage;
    this.collegeInterestRecyclerView = collegeInterestRecyclerView;
    this.noCollegeInterest = noCollegeInterest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAthleteDetailProfileCollegeInterestsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" rather than letting inflation or bind meet a null; the
    // @NonNull mark does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately because the root is non-null; the view this call returns is ignored,
    // and parent is bound instead.
    inflater.inflate(R.layout.item_athlete_detail_profile_college_interests, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfileCollegeInterestsBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: breaking out of it skips the return and falls through to the error code
    // below.
    missingId: {
      // Each step sets id before calling findChildViewById, so a later break leaves id pointing at
      // the view that failed.
      id = R.id.add_college_interest;
      TextView addCollegeInterest = ViewBindings.findChildViewById(rootView, id);
      if (addCollegeInterest == null) {
        break missingId;
      }

      id = R.id.college_interest;
      TextView collegeInterest = ViewBindings.findChildViewById(rootView, id);
      if (collegeInterest == null) {
        break missingId;
      }

      id = R.id.college_interest_container;
      ConstraintLayout collegeInterestContainer = ViewBindings.findChildViewById(rootView, id);
      if (collegeInterestContainer == null) {
        break missingId;
      }

      id = R.id.college_interest_edit;
      ImageView collegeInterestEdit = ViewBindings.findChildViewById(rootView, id);
      if (collegeInterestEdit == null) {
        break missingId;
      }

      id = R.id.college_interest_image;
      ImageView collegeInterestImage = ViewBindings.findChildViewById(rootView, id);
      if (collegeInterestImage == null) {
        break missingId;
      }

      id = R.id.college_interest_recycler_view;
      RecyclerView collegeInterestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collegeInterestRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_college_interest;
      TextView noCollegeInterest = ViewBindings.findChildViewById(rootView, id);
      if (noCollegeInterest == null) {
        break missingId;
      }

      return new ItemAthleteDetailProfileCollegeInterestsBinding(rootView, addCollegeInterest,
          collegeInterest, collegeInterestContainer, collegeInterestEdit, collegeInterestImage,
          collegeInterestRecyclerView, noCollegeInterest);
    }
    // For example, if the layout lacks college_interest_edit but has the rest, the first three
    // lookups pass, the fourth breaks, and getResourceName yields the name of
    // college_interest_edit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
