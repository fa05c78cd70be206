/*
 * Binds the item_following_team_detail layout, whose root is a CardView, by looking up twenty-five
 * child views and holding each in a final field. Both inflate overloads end in bind, and bind can
 * also take a root inflated elsewhere. The lookups form one chain inside a labelled block: each
 * success moves on to the next id, and the first null jumps out with that id still stored for the
 * exception message. Fields, constructor parameters and lookups all follow the same alphabetical
 * order of ids.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * The constructor is private and every field is final, so an instance only comes from bind and
 * keeps the same views for its lifetime.
 */
public final class ItemFollowingTeamDetailBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to it, and getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adminType;

  @NonNull
  public final ImageView bgSchoolColor1;

  /**
   * Looked up under bg_school_color1 and bg_school_color2, which have no underscore before the
   * digit, unlike the schedule ids. An id rename must match exactly or bind throws.
   */
  @NonNull
  public final ImageView bgSchoolColor2;

  @NonNull
  public final TextView leagueInfo;

  /**
   * Only the reference is held; nothing here sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewLatestItems;

  /**
   * Typed as plain View, so callers get only the View API on it without a cast; the same holds for
   * both divider fields.
   */
  @NonNull
  public final View scheduleClick1;

  @NonNull
  public final View scheduleClick2;

  @NonNull
  public final TextView scheduleDate1;

  @NonNull
  public final TextView scheduleDate2;

  @NonNull
  public final View scheduleDivider;

  @NonNull
  public final ImageView scheduleOpponentMascot1;

  @NonNull
  public final ImageView scheduleOpponentMascot2;

  @NonNull
  public final TextView scheduleOpponentName1;

  @NonNull
  public final TextView scheduleOpponentName2;

  @NonNull
  public final TextView scheduleScore1;

  @NonNull
  public final TextView scheduleScore2;

  @NonNull
  public final TextView scheduleVsLabel1;

  @NonNull
  public final TextView scheduleVsLabel2;

  @NonNull
  public final View schoolInfoDivider;

  @NonNull
  public final ImageView schoolMascot;

  @NonNull
  public final CardView schoolMascotContainer;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  /**
   * Twenty-six parameters, many sharing the TextView or ImageView type. The call in bind must keep
   * exactly this order, because swapping two same-typed arguments still compiles but binds the
   * wrong views.
   */
  private ItemFollowingTeamDetailBinding(@NonNull CardView rootView, @NonNull TextView adminType,
      @NonNull ImageView bgSchoolColor1, @NonNull ImageView bgSchoolColor2,
      @NonNull TextView leagueInfo, @NonNull RecyclerView recyclerViewLatestItems,
      @NonNull View scheduleClick1, @NonNull View scheduleClick2, @NonNull TextView scheduleDate1,
      @NonNull TextView scheduleDate2, @NonNull View scheduleDivider,
      @NonNull ImageView scheduleOpponentMascot1, @NonNull ImageView scheduleOpponentMascot2,
      @NonNull TextView scheduleOpponentName1, @NonNull TextView scheduleOpponentName2,
      @NonNull TextView scheduleScore1, @NonNull TextView scheduleScore2,
      @NonNull TextView scheduleVsLabel1, @NonNull TextView scheduleVsLabel2,
      @NonNull View schoolInfoDivider, @NonNull ImageView schoolMascot,
      @NonNull CardView schoolMascotContainer, @NonNull TextView schoolMascotText,
      @NonNull TextView schoolName, @NonNull ImageView sportImage, @NonNull TextView sportName) {
    this.rootView = rootView;
    this.adminType = adminType;
    this.bgSchoolColor1 = bgSchoolColor1;
    this.bgSchoolColor2 = bgSchoolColor2;
    this.leagueInfo = leagueInfo;
    this.recyclerViewLatestItems = recyclerViewLatestItems;
    this.scheduleClick1 = scheduleClick1;
    this.scheduleClick2 = scheduleClick2;
    this.scheduleDate1 = scheduleDate1;
    this.scheduleDate2 = scheduleDate2;
    this.scheduleDivider = scheduleDivider;
    this.scheduleOpponentMascot1 = scheduleOpponentMascot1;
    this.scheduleOpponentMascot2 = scheduleOpponentMascot2;
    this.scheduleOpponentName1 = scheduleOpponentName1;
    this.scheduleOpponentName2 = scheduleOpponentName2;
    this.scheduleScore1 = scheduleScore1;
    this.scheduleScore2 = scheduleScore2;
    this.scheduleVsLabel1 = scheduleVsLabel1;
    this.scheduleVsLabel2 = scheduleVsLabel2;
    this.schoolInfoDivider = schoolInfoDivider;
    this.schoolMascot = schoolMascot;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolMascotText = schoolMascotText;
    this.schoolName = schoolName;
    this.sportImage = sportImage;
    this.sportName = sportName;
  }

  /**
   * Returns the same CardView that was passed to bind. Callers add it to a container themselves
   * when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowingTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the CardView root's layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowingTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the return value the CardView root rather than the
    // parent; attachment happens below when requested.
    View root = inflater.inflate(R.layout.item_following_team_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowingTeamDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so when several ids are absent the message names admin_type before any
      // later one.
      id = R.id.admin_type;
      TextView adminType = ViewBindings.findChildViewById(rootView, id);
      if (adminType == null) {
        break missingId;
      }

      id = R.id.bg_school_color1;
      ImageView bgSchoolColor1 = ViewBindings.findChildViewById(rootView, id);
      if (bgSchoolColor1 == null) {
        break missingId;
      }

      id = R.id.bg_school_color2;
      ImageView bgSchoolColor2 = ViewBindings.findChildViewById(rootView, id);
      if (bgSchoolColor2 == null) {
        break missingId;
      }

      id = R.id.league_info;
      TextView leagueInfo = ViewBindings.findChildViewById(rootView, id);
      if (leagueInfo == null) {
        break missingId;
      }

      // Example: if the layout lacks both recycler_view_latest_items and sport_name, the chain
      // stops here and only recycler_view_latest_items is reported. sport_name is never searched.
      id = R.id.recycler_view_latest_items;
      RecyclerView recyclerViewLatestItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLatestItems == null) {
        break missingId;
      }

      // The schedule ids come in _1 and _2 pairs checked back to back. A layout missing only the
      // second of a pair fails right after the first is found.
      id = R.id.schedule_click_1;
      View scheduleClick1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleClick1 == null) {
        break missingId;
      }

      id = R.id.schedule_click_2;
      View scheduleClick2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleClick2 == null) {
        break missingId;
      }

      id = R.id.schedule_date_1;
      TextView scheduleDate1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate1 == null) {
        break missingId;
      }

      id = R.id.schedule_date_2;
      TextView scheduleDate2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDate2 == null) {
        break missingId;
      }

      id = R.id.schedule_divider;
      View scheduleDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDivider == null) {
        break missingId;
      }

      id = R.id.schedule_opponent_mascot_1;
      ImageView scheduleOpponentMascot1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOpponentMascot1 == null) {
        break missingId;
      }

      id = R.id.schedule_opponent_mascot_2;
      ImageView scheduleOpponentMascot2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOpponentMascot2 == null) {
        break missingId;
      }

      id = R.id.schedule_opponent_name_1;
      TextView scheduleOpponentName1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOpponentName1 == null) {
        break missingId;
      }

      id = R.id.schedule_opponent_name_2;
      TextView scheduleOpponentName2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOpponentName2 == null) {
        break missingId;
      }

      id = R.id.schedule_score_1;
      TextView scheduleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleScore1 == null) {
        break missingId;
      }

      id = R.id.schedule_score_2;
      TextView scheduleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleScore2 == null) {
        break missingId;
      }

      id = R.id.schedule_vs_label_1;
      TextView scheduleVsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleVsLabel1 == null) {
        break missingId;
      }

      id = R.id.schedule_vs_label_2;
      TextView scheduleVsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (scheduleVsLabel2 == null) {
        break missingId;
      }

      // Typed lookups, such as the ImageView ones, cast the found view at assignment, so an id
      // attached to another widget class throws ClassCastException. Plain View lookups like this
      // divider accept any class.
      id = R.id.school_info_divider;
      View schoolInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (schoolInfoDivider == null) {
        break missingId;
      }

      id = R.id.school_mascot;
      ImageView schoolMascot = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascot == null) {
        break missingId;
      }

      id = R.id.school_mascot_container;
      CardView schoolMascotContainer = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotContainer == null) {
        break missingId;
      }

      id = R.id.school_mascot_text;
      TextView schoolMascotText = ViewBindings.findChildViewById(rootView, id);
      if (schoolMascotText == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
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

      // Reached only when all twenty-five lookups are non-null. The CardView cast then fails with
      // ClassCastException if the layout root is another type.
      return new ItemFollowingTeamDetailBinding((CardView) rootView, adminType, bgSchoolColor1,
          bgSchoolColor2, leagueInfo, recyclerViewLatestItems, scheduleClick1, scheduleClick2,
          scheduleDate1, scheduleDate2, scheduleDivider, scheduleOpponentMascot1,
          scheduleOpponentMascot2, scheduleOpponentName1, scheduleOpponentName2, scheduleScore1,
          scheduleScore2, scheduleVsLabel1, scheduleVsLabel2, schoolInfoDivider, schoolMascot,
          schoolMascotContainer, schoolMascotText, schoolName, sportImage, sportName);
    }
    // Turns the failing int id into its full resource name, such as
    // "com.obdevex.mpscoreboard:id/sport_name", so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is left behind: callers get either a complete object or this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
