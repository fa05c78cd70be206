/*
 * Binds the schedule screen layout to typed view references, so callers reach each view through a
 * field instead of repeated id lookups. The inflate overloads build the view tree from
 * R.layout.activity_schedule and hand its root to bind. bind looks up every required child by id,
 * wraps the included banner ad in its own binding, and only then calls the private constructor.
 * Because construction happens only after all lookups succeed, every public field holds a non-null
 * view. A single missing id aborts binding with a NullPointerException naming that id.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;
import com.obdevex.mpscoreboard.utils.LockableNestedScrollView;

public final class ActivityScheduleBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class. getRoot returns
   * this same instance, so a caller that attaches or shows the screen works with the view built by
   * inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final View athleteDivider;

  /**
   * Held as the included layout's own binding rather than as a plain View, so views inside the
   * include are reached through it. bind builds it from the view found under R.id.banner_ad.
   */
  @NonNull
  public final ItemBannerAdBinding bannerAd;

  @NonNull
  public final LinearLayout correctionContainer;

  @NonNull
  public final View correctionDivider;

  @NonNull
  public final TextView deletedGames;

  @NonNull
  public final ConstraintLayout gamesNeedAttensionContainer;

  @NonNull
  public final TextView gamesNeedAttention;

  @NonNull
  public final View gamesNeedAttentionContainerDivider;

  @NonNull
  public final TextView gamesNeedAttentionCount;

  @NonNull
  public final View gamesNeedAttentionDivider;

  @NonNull
  public final ImageView gamesNeedAttentionNavigationArrow;

  @NonNull
  public final ImageView obdevexAdvantage;

  @NonNull
  public final View obdevexAdvantageBottomDivider;

  @NonNull
  public final View obdevexAdvantageTopDivider;

  /**
   * Declared with the custom LockableNestedScrollView type, so the layout must put that class
   * under this id or the assignment in bind fails.
   */
  @NonNull
  public final LockableNestedScrollView nestedScrollView;

  @NonNull
  public final TextView noGames;

  @NonNull
  public final CardView noGamesContainer;

  @NonNull
  public final TextView noGamesMsg;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView records;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewGamesAttention;

  @NonNull
  public final TextView scheduleCorrection;

  @NonNull
  public final TextView scoreCorrection;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView teamLevelLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument. It stores
   * the references and does no lookups of its own.
   */
  private ActivityScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull View athleteDivider,
      @NonNull ItemBannerAdBinding bannerAd, @NonNull LinearLayout correctionContainer,
      @NonNull View correctionDivider, @NonNull TextView deletedGames,
      @NonNull ConstraintLayout gamesNeedAttensionContainer,
      @NonNull TextView gamesNeedAttention,
      @NonNull View gamesNeedAttentionContainerDivider,
      @NonNull TextView gamesNeedAttentionCount, @NonNull View gamesNeedAttentionDivider,
      @NonNull ImageView gamesNeedAttentionNavigationArrow, @NonNull ImageView obdevexAdvantage,
      @NonNull View obdevexAdvantageBottomDivider, @NonNull View obdevexAdvantageTopDivider,
      @NonNull LockableNestedScrollView nestedScrollView, @NonNull TextView noGames,
      @NonNull CardView noGamesContainer, @NonNull TextView noGamesMsg,
      @NonNull DotProgressBar progressBar, @NonNull TextView records,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewGamesAttention,
      @NonNull TextView scheduleCorrection, @NonNull TextView scoreCorrection, @NonNull TextView sort,
      @NonNull TextView teamLevelLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.athleteDivider = athleteDivider;
    this.bannerAd = bannerAd;
    this.correctionContainer = correctionContainer;
    this.correctionDivider = correctionDivider;
    this.deletedGames = deletedGames;
    this.gamesNeedAttensionContainer = gamesNeedAttensionContainer;
    this.gamesNeedAttention = gamesNeedAttention;
    this.gamesNeedAttentionContainerDivider = gamesNeedAttentionContainerDivider;
    this.gamesNeedAttentionCount = gamesNeedAttentionCount;
    this.gamesNeedAttentionDivider = gamesNeedAttentionDivider;
    this.gamesNeedAttentionNavigationArrow = gamesNeedAttentionNavigationArrow;
    this.obdevexAdvantage = obdevexAdvantage;
    this.obdevexAdvantageBottomDivider = obdevexAdvantageBottomDivider;
    this.obdevexAdvantageTopDivider = obdevexAdvantageTopDivider;
    this.nestedScrollView = nestedScrollView;
    this.noGames = noGames;
    this.noGamesContainer = noGamesContainer;
    this.noGamesMsg = noGamesMsg;
    this.progressBar = progressBar;
    this.records = records;
    this.recyclerView = recyclerView;
    this.recyclerViewGamesAttention = recyclerViewGamesAttention;
    this.scheduleCorrection = scheduleCorrection;
    this.scoreCorrection = scoreCorrection;
    this.sort = sort;
    this.teamLevelLabel = teamLevelLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is never attached and the caller must place
   * getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is still passed so
    // that the root gets layout params built by that parent. The attach is done by addView below
    // so that bind receives the layout root and not the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws while the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree matches the layout, not only on one coming from
   * inflate. rootView itself must be a ConstraintLayout because of the cast in the return
   * statement.
   */
  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the id checked last.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that failed.
    // Checks stop at the first miss: if add_fab and toolbar were both absent, only add_fab would
    // be reported.
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.athlete_divider;
      View athleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (athleteDivider == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      // The include is first found as a plain View and only then handed to
      // ItemBannerAdBinding.bind, which resolves the views inside it.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from this nested bind leaves the method
      // at once, since nothing here catches it, and later ids are never checked.
      ItemBannerAdBinding binding_bannerAd = ItemBannerAdBinding.bind(bannerAd);

      id = R.id.correction_container;
      LinearLayout correctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (correctionContainer == null) {
        break missingId;
      }

      id = R.id.correction_divider;
      View correctionDivider = ViewBindings.findChildViewById(rootView, id);
      if (correctionDivider == null) {
        break missingId;
      }

      id = R.id.deleted_games;
      TextView deletedGames = ViewBindings.findChildViewById(rootView, id);
      if (deletedGames == null) {
        break missingId;
      }

      id = R.id.games_need_attension_container;
      ConstraintLayout gamesNeedAttensionContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamesNeedAttensionContainer == null) {
        break missingId;
      }

      id = R.id.games_need_attention;
      TextView gamesNeedAttention = ViewBindings.findChildViewById(rootView, id);
      if (gamesNeedAttention == null) {
        break missingId;
      }

      id = R.id.games_need_attention_container_divider;
      View gamesNeedAttentionContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (gamesNeedAttentionContainerDivider == null) {
        break missingId;
      }

      id = R.id.games_need_attention_count;
      TextView gamesNeedAttentionCount = ViewBindings.findChildViewById(rootView, id);
      if (gamesNeedAttentionCount == null) {
        break missingId;
      }

      id = R.id.games_need_attention_divider;
      View gamesNeedAttentionDivider = ViewBindings.findChildViewById(rootView, id);
      if (gamesNeedAttentionDivider == null) {
        break missingId;
      }

      id = R.id.games_need_attention_navigation_arrow;
      ImageView gamesNeedAttentionNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (gamesNeedAttentionNavigationArrow == null) {
        break missingId;
      }

      id = R.id.obdevex_advantage;
      ImageView obdevexAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (obdevexAdvantage == null) {
        break missingId;
      }

      id = R.id.obdevex_advantage_bottom_divider;
      View obdevexAdvantageBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (obdevexAdvantageBottomDivider == null) {
        break missingId;
      }

      id = R.id.obdevex_advantage_top_divider;
      View obdevexAdvantageTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (obdevexAdvantageTopDivider == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // findChildViewById returns a generic type, so this assignment casts to
      // LockableNestedScrollView. A view of another class under this id raises ClassCastException
      // here, not the NullPointerException at the end.
      LockableNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_games;
      TextView noGames = ViewBindings.findChildViewById(rootView, id);
      if (noGames == null) {
        break missingId;
      }

      id = R.id.no_games_container;
      CardView noGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noGamesContainer == null) {
        break missingId;
      }

      id = R.id.no_games_msg;
      TextView noGamesMsg = ViewBindings.findChildViewById(rootView, id);
      if (noGamesMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.records;
      TextView records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_games_attention;
      RecyclerView recyclerViewGamesAttention = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGamesAttention == null) {
        break missingId;
      }

      id = R.id.schedule_correction;
      TextView scheduleCorrection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCorrection == null) {
        break missingId;
      }

      id = R.id.score_correction;
      TextView scoreCorrection = ViewBindings.findChildViewById(rootView, id);
      if (scoreCorrection == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.team_level_label;
      TextView teamLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamLevelLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The root is cast only here, so a root of the
      // wrong class fails with ClassCastException only after every child was found.
      return new ActivityScheduleBinding((ConstraintLayout) rootView, addFab, athleteDivider,
          binding_bannerAd, correctionContainer, correctionDivider, deletedGames,
          gamesNeedAttensionContainer, gamesNeedAttention, gamesNeedAttentionContainerDivider,
          gamesNeedAttentionCount, gamesNeedAttentionDivider, gamesNeedAttentionNavigationArrow,
          obdevexAdvantage, obdevexAdvantageBottomDivider, obdevexAdvantageTopDivider,
          nestedScrollView, noGames, noGamesContainer, noGamesMsg, progressBar, records,
          recyclerView, recyclerViewGamesAttention, scheduleCorrection, scoreCorrection, sort,
          teamLevelLabel, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, when add_fab
    // is found but athlete_divider is not, id still holds R.id.athlete_divider and the message
    // ends with id/athlete_divider, which matches the layout more directly than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so a caller gets
    // either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
