/*
 * Binds the item_scores_contest layout, whose root is a CardView, to twenty-seven child references
 * of mixed types, including a nested CardView and a ConstraintLayout. inflate builds the view tree
 * and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * each child by ID in a fixed order, and the private constructor runs only when every lookup
 * returned a view, so each public field is non-null for the life of the instance. A missing child
 * stops binding with a NullPointerException that names its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class ItemScoresContestBinding implements ViewBinding {
  /**
   * The private root CardView, which getRoot returns with its concrete type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bgSchoolColor1 and bgSchoolColor2 are ImageViews bound from separate IDs; bind treats each
   * suffixed ID on its own, and no field links one to its counterpart.
   */
  @NonNull
  public final ImageView bgSchoolColor1;

  @NonNull
  public final ImageView bgSchoolColor2;

  @NonNull
  public final TextView contestStatus;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final ImageView liveTime;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView reportScore;

  @NonNull
  public final ImageView schoolMascot;

  /**
   * A CardView nested inside the root CardView; it and schoolMascot are separate lookups, so
   * schoolMascot stays bound as long as its own ID remains in the layout.
   */
  @NonNull
  public final CardView schoolMascotContainer;

  @NonNull
  public final TextView schoolMascotText;

  @NonNull
  public final TextView schoolName1;

  @NonNull
  public final TextView schoolName2;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportName;

  /**
   * sportNameDivider, videoPadding and videoView are typed as plain View, so these three IDs
   * accept any view class.
   */
  @NonNull
  public final View sportNameDivider;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ImageView temperatureIcon;

  @NonNull
  public final TextView tickets;

  /**
   * The lookups in bind reach views nested below the root's direct children, so moving a view into
   * or out of this container does not change how it is bound.
   */
  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final View videoPadding;

  @NonNull
  public final ImageView videoPlaceholder;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final View videoView;

  @NonNull
  public final TextView viewLiveStream;

  /**
   * Private, so instances come only from bind after all twenty-seven references were resolved.
   */
  private ItemScoresContestBinding(@NonNull CardView rootView, @NonNull ImageView bgSchoolColor1,
      @NonNull ImageView bgSchoolColor2, @NonNull TextView contestStatus,
      @NonNull TextView liveLabel, @NonNull ImageView liveTime, @NonNull ImageView next,
      @NonNull TextView reportScore, @NonNull ImageView schoolMascot,
      @NonNull CardView schoolMascotContainer, @NonNull TextView schoolMascotText,
      @NonNull TextView schoolName1, @NonNull TextView schoolName2, @NonNull TextView score1,
      @NonNull TextView score2, @NonNull ImageView sportImage, @NonNull TextView sportName,
      @NonNull View sportNameDivider, @NonNull TextView temperature,
      @NonNull ImageView temperatureIcon, @NonNull TextView tickets,
      @NonNull ConstraintLayout videoContainer, @NonNull View videoPadding,
      @NonNull ImageView videoPlaceholder, @NonNull ImageView videoThumbnail,
      @NonNull TextView videoTitle, @NonNull View videoView, @NonNull TextView viewLiveStream) {
    this.rootView = rootView;
    this.bgSchoolColor1 = bgSchoolColor1;
    this.bgSchoolColor2 = bgSchoolColor2;
    this.contestStatus = contestStatus;
    this.liveLabel = liveLabel;
    this.liveTime = liveTime;
    this.next = next;
    this.reportScore = reportScore;
    this.schoolMascot = schoolMascot;
    this.schoolMascotContainer = schoolMascotContainer;
    this.schoolMascotText = schoolMascotText;
    this.schoolName1 = schoolName1;
    this.schoolName2 = schoolName2;
    this.score1 = score1;
    this.score2 = score2;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.sportNameDivider = sportNameDivider;
    this.temperature = temperature;
    this.temperatureIcon = temperatureIcon;
    this.tickets = tickets;
    this.videoContainer = videoContainer;
    this.videoPadding = videoPadding;
    this.videoPlaceholder = videoPlaceholder;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
    this.viewLiveStream = viewLiveStream;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent by delegating with null and false.
   */
  @NonNull
  public static ItemScoresContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoresContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params from that parent while
    // keeping root as the returned view; if inflate attached it, inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.item_scores_contest, parent, false);
    if (attachToParent) {
      // Attaching is done by hand and only on request, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment below casts the found view to the field's type, so a view of the wrong class
   * at one of these IDs throws ClassCastException here, during binding.
   */
  @NonNull
  public static ItemScoresContestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing ID; otherwise the
    // block ends only by returning.
    missingId: {
      // The order is alphabetical by ID name, so if both bg_school_color2 and video_title are
      // absent, the error names bg_school_color2.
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

      id = R.id.contest_status;
      TextView contestStatus = ViewBindings.findChildViewById(rootView, id);
      if (contestStatus == null) {
        break missingId;
      }

      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.live_time;
      ImageView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.report_score;
      TextView reportScore = ViewBindings.findChildViewById(rootView, id);
      if (reportScore == null) {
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

      id = R.id.school_name1;
      TextView schoolName1 = ViewBindings.findChildViewById(rootView, id);
      if (schoolName1 == null) {
        break missingId;
      }

      id = R.id.school_name2;
      TextView schoolName2 = ViewBindings.findChildViewById(rootView, id);
      if (schoolName2 == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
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

      id = R.id.sport_name_divider;
      View sportNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (sportNameDivider == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperature_icon;
      ImageView temperatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (temperatureIcon == null) {
        break missingId;
      }

      id = R.id.tickets;
      TextView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_padding;
      View videoPadding = ViewBindings.findChildViewById(rootView, id);
      if (videoPadding == null) {
        break missingId;
      }

      id = R.id.video_placeholder;
      ImageView videoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaceholder == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_live_stream;
      TextView viewLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveStream == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast requires a CardView root, so binding a
      // tree with any other root type throws ClassCastException.
      return new ItemScoresContestBinding((CardView) rootView, bgSchoolColor1, bgSchoolColor2,
          contestStatus, liveLabel, liveTime, next, reportScore, schoolMascot, schoolMascotContainer,
          schoolMascotText, schoolName1, schoolName2, score1, score2, sportImage, sportName,
          sportNameDivider, temperature, temperatureIcon, tickets, videoContainer, videoPadding,
          videoPlaceholder, videoThumbnail, videoTitle, videoView, viewLiveStream);
    }
    // Turns the numeric ID into its package:type/entry name, so the message ends in :id/video_view
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds an instance with an unset
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
