/*
 * Holds typed references to the ConstraintLayout root of fragment_edit_achievement_awards and to
 * the seventeen views that bind looks up by id. inflate builds the view tree and hands its root to
 * bind; bind can also be called on a view inflated elsewhere. Each lookup is checked before the
 * next, and the first id not found ends binding with a NullPointerException that carries its
 * resource name. So every public field of a returned instance is non-null, and it keeps the same
 * view for as long as the binding lives.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.BadLanguageFilterEdittext;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentEditAchievementAwardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and description are declared as BadLanguageFilterEdittext, so bind accepts the
   * views under those ids only if they are that class or a subclass.
   */
  @NonNull
  public final BadLanguageFilterEdittext achievementsAwards;

  @NonNull
  public final TextView achievementsAwardsLabel;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomOverlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  /**
   * The only AppCompatTextView here; the view under R.id.count must be an AppCompatTextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final BadLanguageFilterEdittext description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView save;

  /**
   * Only bind calls this, and it calls it after all seventeen lookups have returned non-null
   * views.
   */
  private FragmentEditAchievementAwardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadLanguageFilterEdittext achievementsAwards,
      @NonNull TextView achievementsAwardsLabel, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull AppCompatTextView count, @NonNull TextView date,
      @NonNull TextView dateLabel, @NonNull TextView delete,
      @NonNull BadLanguageFilterEdittext description, @NonNull TextView descriptionLabel,
      @NonNull View divider, @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull DotProgressBar progressBar, @NonNull TextView save) {
    this.rootView = rootView;
    this.achievementsAwards = achievementsAwards;
    this.achievementsAwardsLabel = achievementsAwardsLabel;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.container = container;
    this.count = count;
    this.date = date;
    this.dateLabel = dateLabel;
    this.delete = delete;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.divider = divider;
    this.header = header;
    this.headerTitle = headerTitle;
    this.progressBar = progressBar;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are dropped; the
    // three-argument form keeps them when a container is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose even when attaching is wanted. An attaching inflate would return
    // the parent, but bind must receive the layout's own root; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_edit_achievement_awards, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAchievementAwardsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.achievements_awards;
      // findChildViewById looks among the children of rootView and never matches rootView itself.
      // A view under this id of another class fails the implicit cast with ClassCastException
      // rather than the missing-view error.
      BadLanguageFilterEdittext achievementsAwards = ViewBindings.findChildViewById(rootView, id);
      if (achievementsAwards == null) {
        break missingId;
      }

      id = R.id.achievements_awards_label;
      TextView achievementsAwardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (achievementsAwardsLabel == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomOverlay;
      ConstraintLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      BadLanguageFilterEdittext description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The root is cast only after every child is found; if the root is not a ConstraintLayout,
      // ClassCastException is thrown here.
      return new FragmentEditAchievementAwardsBinding((ConstraintLayout) rootView,
          achievementsAwards, achievementsAwardsLabel, bottomDivider, bottomOverlay, close,
          container, count, date, dateLabel, delete, description, descriptionLabel, divider, header,
          headerTitle, progressBar, save);
    }
    // Only a break gets here. Example: the first nine lookups succeed and date_label is absent, so
    // id equals R.id.date_label. getResourceName turns it into a name of the form
    // package:id/date_label, which is appended to the message; any later ids that are also missing
    // are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
