/*
 * Wraps the activity_athlete_stat_leaders layout in an object that holds one final reference per
 * required view, so callers reach views through fields instead of repeated lookups. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up every required id in a
 * fixed order, throws on the first one it cannot find, and otherwise passes the found views to the
 * private constructor. The banner ad slot is held as its own ItemBannerAdBinding. getRoot hands
 * back the same root view that bind received.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityAthleteStatLeadersBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the inflated root to ConstraintLayout,
   * so a layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView athleteImage;

  @NonNull
  public final TextView athleteInfo;

  @NonNull
  public final ConstraintLayout athleteProfileContainer;

  /**
   * Holds the nested binding, not the raw view, so the banner's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewStatLeaders;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView year;

  @NonNull
  public final View yearDivider;

  private ActivityAthleteStatLeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView athleteImage, @NonNull TextView athleteInfo,
      @NonNull ConstraintLayout athleteProfileContainer, @NonNull ItemBannerAdBinding bannerAd,
      @NonNull DotProgressBar progressBar, @NonNull RecyclerView recyclerViewStatLeaders,
      @NonNull ImageView sportImage, @NonNull TextView sportName, @NonNull Toolbar toolbar,
      @NonNull TextView year, @NonNull View yearDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.athleteImage = athleteImage;
    this.athleteInfo = athleteInfo;
    this.athleteProfileContainer = athleteProfileContainer;
    this.bannerAd = bannerAd;
    this.progressBar = progressBar;
    this.recyclerViewStatLeaders = recyclerViewStatLeaders;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.toolbar = toolbar;
    this.year = year;
    this.yearDivider = yearDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAthleteStatLeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root element from a
    // container, so the root's own layout_ sizes are not applied until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAthleteStatLeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes are resolved against it, but
    // attach is always false. With attach true, LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_athlete_stat_leaders, parent, false);
    // Attaching is done here by hand. A true flag with a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAthleteStatLeadersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching. A break out of this block therefore leaves
    // id holding the first view that was not found, and the later lookups never run.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.athlete_image;
      ImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athlete_info;
      TextView athleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (athleteInfo == null) {
        break missingId;
      }

      id = R.id.athlete_profile_container;
      ConstraintLayout athleteProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (athleteProfileContainer == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // Looked up as a plain View and only wrapped once it is known to exist. A missing banner_ad
      // is reported here rather than inside ItemBannerAdBinding.bind.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      ItemBannerAdBinding bindingBannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_stat_leaders;
      RecyclerView recyclerViewStatLeaders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatLeaders == null) {
        break missingId;
      }

      id = R.id.sport_image;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_divider;
      View yearDivider = ViewBindings.findChildViewById(rootView, id);
      if (yearDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The arguments are positional, and several
      // share a type, so their order must match the constructor's parameters exactly.
      return new ActivityAthleteStatLeadersBinding((ConstraintLayout) rootView, appBar, athleteImage,
          athleteInfo, athleteProfileContainer, bindingBannerAd, progressBar,
          recyclerViewStatLeaders, sportImage, sportName, toolbar, year, yearDivider);
    }
    // getResourceName turns the numeric id into its full resource name. If year_divider is absent,
    // the message ends in id/year_divider rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare no throws clause, and a
    // layout lacking a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
