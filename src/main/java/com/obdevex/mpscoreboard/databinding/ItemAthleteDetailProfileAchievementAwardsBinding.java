/*
 * Holds typed references to the seven child views of the achievements-and-awards item layout, so
 * callers need no lookups of their own. A binding comes from inflate, which adds the layout to a
 * parent and then binds that parent, or from bind on a view that already holds the layout. bind
 * finds every view by ID in a fixed order. It returns the object only when all seven are found and
 * otherwise throws, naming the first missing ID.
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

public final class ItemAthleteDetailProfileAchievementAwardsBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent group itself, not a newly created
   * child view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView achievementsAwards;

  @NonNull
  public final ConstraintLayout achievementsAwardsContainer;

  @NonNull
  public final ImageView achievementsAwardsEdit;

  @NonNull
  public final ImageView achievementsAwardsImage;

  @NonNull
  public final TextView addAchievementsAwards;

  @NonNull
  public final TextView noAchievementsAwards;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private ItemAthleteDetailProfileAchievementAwardsBinding(@NonNull View rootView,
      @NonNull TextView achievementsAwards, @NonNull ConstraintLayout achievementsAwardsContainer,
      @NonNull ImageView achievementsAwardsEdit, @NonNull ImageView achievementsAwardsImage,
      @NonNull TextView addAchievementsAwards, @NonNull TextView noAchievementsAwards,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.achievementsAwards = achievementsAwards;
    this.achievementsAwardsContainer = achievementsAwardsContainer;
    this.achievementsAwardsEdit = achievementsAwardsEdit;
    this.achievementsAwardsImage = achievementsAwardsImage;
    this.addAchievementsAwards = addAchievementsAwards;
    this.noAchievementsAwards = noAchievementsAwards;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent at once, because the two-argument inflate call attaches to a
   * non-null root, and bind then searches parent.
   */
  @NonNull
  public static ItemAthleteDetailProfileAchievementAwardsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this test reports a null parent with
    // the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_athlete_detail_profile_achievement_awards, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemAthleteDetailProfileAchievementAwardsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the ID that was not found.
    int id;
    // Each null result breaks out of this labelled block and skips the constructor; only a run in
    // which all seven lookups succeed reaches the return.
    missingId: {
      id = R.id.achievements_awards;
      TextView achievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (achievementsAwards == null) {
        break missingId;
      }

      id = R.id.achievements_awards_container;
      ConstraintLayout achievementsAwardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementsAwardsContainer == null) {
        break missingId;
      }

      id = R.id.achievements_awards_edit;
      ImageView achievementsAwardsEdit = ViewBindings.findChildViewById(rootView, id);
      if (achievementsAwardsEdit == null) {
        break missingId;
      }

      id = R.id.achievements_awards_image;
      ImageView achievementsAwardsImage = ViewBindings.findChildViewById(rootView, id);
      if (achievementsAwardsImage == null) {
        break missingId;
      }

      id = R.id.add_achievements_awards;
      TextView addAchievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (addAchievementsAwards == null) {
        break missingId;
      }

      id = R.id.no_achievements_awards;
      TextView noAchievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (noAchievementsAwards == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every reference is non-null, which is what lets the fields carry
      // @NonNull.
      return new ItemAthleteDetailProfileAchievementAwardsBinding(rootView, achievementsAwards,
          achievementsAwardsContainer, achievementsAwardsEdit, achievementsAwardsImage,
          addAchievementsAwards, noAchievementsAwards, recyclerView);
    }
    // getResourceName turns the numeric ID into its resource name for the message; if
    // achievements_awards and recycler_view are both absent, only achievements_awards is reported,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
