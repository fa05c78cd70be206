/*
 * Gives typed, final references to the 18 views of the contribution screen layout, whose root is a
 * LinearLayout. inflate creates R.layout.activity_contribution and passes the root to bind. bind
 * looks up each id in turn and builds the binding only if every view is found; otherwise it throws
 * a NullPointerException naming the first missing id. Nothing is cached or shared beyond the
 * fields set by the private constructor.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ActivityContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * This field and the other fields typed as plain View accept a view of any class with their id,
   * so bind checks only that the view is present.
   */
  @NonNull
  public final View contributionFaqsClick;

  @NonNull
  public final TextView contributionFaqsMsg;

  @NonNull
  public final View countBackground;

  @NonNull
  public final View countDivider;

  @NonNull
  public final TextView finalScoreCount;

  @NonNull
  public final TextView finalScoresLabels;

  @NonNull
  public final TextView liveScoreCount;

  @NonNull
  public final TextView liveScoresLabels;

  @NonNull
  public final TextView myVideos;

  @NonNull
  public final View myVideosClick;

  @NonNull
  public final View myVideosDivider;

  @NonNull
  public final TextView myVideosMsg;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView updateSchoolLabel;

  @NonNull
  public final TextView videosCount;

  @NonNull
  public final TextView videosLabel;

  /**
   * Called only from bind once all 18 lookups have returned non-null, so each stored reference is
   * non-null.
   */
  private ActivityContributionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView close, @NonNull View contributionFaqsClick,
      @NonNull TextView contributionFaqsMsg, @NonNull View countBackground,
      @NonNull View countDivider, @NonNull TextView finalScoreCount,
      @NonNull TextView finalScoresLabels, @NonNull TextView liveScoreCount,
      @NonNull TextView liveScoresLabels, @NonNull TextView myVideos, @NonNull View myVideosClick,
      @NonNull View myVideosDivider, @NonNull TextView myVideosMsg, @NonNull TextView title,
      @NonNull View titleDivider, @NonNull TextView updateSchoolLabel,
      @NonNull TextView videosCount, @NonNull TextView videosLabel) {
    this.rootView = rootView;
    this.close = close;
    this.contributionFaqsClick = contributionFaqsClick;
    this.contributionFaqsMsg = contributionFaqsMsg;
    this.countBackground = countBackground;
    this.countDivider = countDivider;
    this.finalScoreCount = finalScoreCount;
    this.finalScoresLabels = finalScoresLabels;
    this.liveScoreCount = liveScoreCount;
    this.liveScoresLabels = liveScoresLabels;
    this.myVideos = myVideos;
    this.myVideosClick = myVideosClick;
    this.myVideosDivider = myVideosDivider;
    this.myVideosMsg = myVideosMsg;
    this.title = title;
    this.titleDivider = titleDivider;
    this.updateSchoolLabel = updateSchoolLabel;
    this.videosCount = videosCount;
    this.videosLabel = videosLabel;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from ViewBinding's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no parent layout params and
   * stays detached.
   */
  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and passed to
    // bind, while parent only supplies layout params. With attachToParent true and a null parent,
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. A view found under one of these ids but of
   * another class than its variable, such as a non-TextView for R.id.title, makes the assignment
   * throw ClassCastException, because the lookup's return type is inferred from the variable.
   */
  @NonNull
  public static ActivityContributionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the exception below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the failing view. For
      // example, if close and contribution_faqs_click exist but contribution_faqs_msg does not,
      // the block is left with id equal to R.id.contribution_faqs_msg.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contribution_faqs_click;
      View contributionFaqsClick = ViewBindings.findChildViewById(rootView, id);
      if (contributionFaqsClick == null) {
        break missingId;
      }

      id = R.id.contribution_faqs_msg;
      TextView contributionFaqsMsg = ViewBindings.findChildViewById(rootView, id);
      if (contributionFaqsMsg == null) {
        break missingId;
      }

      id = R.id.count_background;
      View countBackground = ViewBindings.findChildViewById(rootView, id);
      if (countBackground == null) {
        break missingId;
      }

      id = R.id.count_divider;
      View countDivider = ViewBindings.findChildViewById(rootView, id);
      if (countDivider == null) {
        break missingId;
      }

      id = R.id.final_score_count;
      TextView finalScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (finalScoreCount == null) {
        break missingId;
      }

      id = R.id.final_scores_labels;
      TextView finalScoresLabels = ViewBindings.findChildViewById(rootView, id);
      if (finalScoresLabels == null) {
        break missingId;
      }

      id = R.id.live_score_count;
      TextView liveScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (liveScoreCount == null) {
        break missingId;
      }

      id = R.id.live_scores_labels;
      TextView liveScoresLabels = ViewBindings.findChildViewById(rootView, id);
      if (liveScoresLabels == null) {
        break missingId;
      }

      id = R.id.my_videos;
      TextView myVideos = ViewBindings.findChildViewById(rootView, id);
      if (myVideos == null) {
        break missingId;
      }

      id = R.id.my_videos_click;
      View myVideosClick = ViewBindings.findChildViewById(rootView, id);
      if (myVideosClick == null) {
        break missingId;
      }

      id = R.id.my_videos_divider;
      View myVideosDivider = ViewBindings.findChildViewById(rootView, id);
      if (myVideosDivider == null) {
        break missingId;
      }

      id = R.id.my_videos_msg;
      TextView myVideosMsg = ViewBindings.findChildViewById(rootView, id);
      if (myVideosMsg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.update_school_label;
      TextView updateSchoolLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateSchoolLabel == null) {
        break missingId;
      }

      id = R.id.videos_count;
      TextView videosCount = ViewBindings.findChildViewById(rootView, id);
      if (videosCount == null) {
        break missingId;
      }

      id = R.id.videos_label;
      TextView videosLabel = ViewBindings.findChildViewById(rootView, id);
      if (videosLabel == null) {
        break missingId;
      }

      // Reached only if no break happened; as the block's last statement, it means the code after
      // the block runs only when a view is missing.
      return new ActivityContributionBinding((LinearLayout) rootView, close, contributionFaqsClick,
          contributionFaqsMsg, countBackground, countDivider, finalScoreCount, finalScoresLabels,
          liveScoreCount, liveScoresLabels, myVideos, myVideosClick, myVideosDivider, myVideosMsg,
          title, titleDivider, updateSchoolLabel, videosCount, videosLabel);
    }
    // getResourceName yields the full package:type/entry name of the failing id, giving a readable
    // message; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
