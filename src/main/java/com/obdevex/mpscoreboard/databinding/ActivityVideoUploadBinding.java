/*
 * Binds the video upload form's layout to typed fields: two EditTexts for title and description,
 * their labels, counters and dividers, the athlete tagging texts, a post text, a DotProgressBar, a
 * toolbar and an image. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * looks up seventeen views by id in a fixed order and builds the binding only if every one is
 * found; otherwise it throws NullPointerException naming the first missing id. The root is cast to
 * ConstraintLayout, so the layout's top view must be one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityVideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText here, unlike the TextView fields, so it accepts user input; title below is the
   * same.
   */
  @NonNull
  public final EditText description;

  @NonNull
  public final TextView descriptionCount;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionRequired;

  @NonNull
  public final TextView post;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView tagAthletes;

  @NonNull
  public final TextView tagAthletesCount;

  @NonNull
  public final View tagAthletesDivider;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoPhoto;

  /**
   * Private and called only by bind; the many TextView and View parameters must be passed in
   * exactly this order, since a swap would still compile.
   */
  private ActivityVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText description, @NonNull TextView descriptionCount,
      @NonNull View descriptionDivider, @NonNull TextView descriptionLabel,
      @NonNull TextView descriptionRequired, @NonNull TextView post,
      @NonNull DotProgressBar progressBar, @NonNull TextView required,
      @NonNull TextView tagAthletes, @NonNull TextView tagAthletesCount,
      @NonNull View tagAthletesDivider, @NonNull EditText title, @NonNull TextView titleCount,
      @NonNull View titleDivider, @NonNull TextView titleLabel, @NonNull Toolbar toolbar,
      @NonNull ImageView videoPhoto) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionCount = descriptionCount;
    this.descriptionDivider = descriptionDivider;
    this.descriptionLabel = descriptionLabel;
    this.descriptionRequired = descriptionRequired;
    this.post = post;
    this.progressBar = progressBar;
    this.required = required;
    this.tagAthletes = tagAthletes;
    this.tagAthletesCount = tagAthletesCount;
    this.tagAthletesDivider = tagAthletesDivider;
    this.title = title;
    this.titleCount = titleCount;
    this.titleDivider = titleDivider;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
    this.videoPhoto = videoPhoto;
  }

  /**
   * Gives the root as a ConstraintLayout, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is skipped here so that addView below
    // controls it.
    View root = inflater.inflate(R.layout.activity_video_upload, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated by other code, as long as it holds all seventeen ids.
   */
  @NonNull
  public static ActivityVideoUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if description and description_count are found but description_divider is not, id
    // still holds R.id.description_divider at the break, so the error names that view and the
    // fourteen later lookups never run.
    missingId: {
      id = R.id.description;
      // The lookup result is cast to EditText on assignment, so a view with this id but another
      // class throws ClassCastException, not the missing-view error.
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_count;
      TextView descriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCount == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.description_required;
      TextView descriptionRequired = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRequired == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.tag_athletes;
      TextView tagAthletes = ViewBindings.findChildViewById(rootView, id);
      if (tagAthletes == null) {
        break missingId;
      }

      id = R.id.tag_athletes_count;
      TextView tagAthletesCount = ViewBindings.findChildViewById(rootView, id);
      if (tagAthletesCount == null) {
        break missingId;
      }

      id = R.id.tag_athletes_divider;
      View tagAthletesDivider = ViewBindings.findChildViewById(rootView, id);
      if (tagAthletesDivider == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_count;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Uses the same R.id.toolbar id as the video center layout; each binding searches only its
      // own root, so the shared id does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_photo;
      ImageView videoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (videoPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout.
      return new ActivityVideoUploadBinding((ConstraintLayout) rootView, description,
          descriptionCount, descriptionDivider, descriptionLabel, descriptionRequired, post,
          progressBar, required, tagAthletes, tagAthletesCount, tagAthletesDivider, title,
          titleCount, titleDivider, titleLabel, toolbar, videoPhoto);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return true, as no binding is made with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
