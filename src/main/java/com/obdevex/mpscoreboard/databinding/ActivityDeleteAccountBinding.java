/*
 * Holds typed references to the views of the delete-account screen layout, so callers use fields
 * instead of repeated findViewById lookups. Callers get an instance from inflate, which builds the
 * layout and hands it to bind, or they call bind directly on a view they already inflated. bind
 * resolves every required child by id and either returns a fully populated instance or throws, so
 * every public field is non-null once construction succeeds. getRoot returns the top
 * ConstraintLayout for setContentView or a parent container.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot, and bind obtains
   * it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView athleteCannotDeleted;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView learnMoreAboutAccountDeletion;

  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView supportTeam;

  @NonNull
  public final TextView title;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView athleteCannotDeleted, @NonNull AppCompatImageView close,
      @NonNull TextView deleteAccount, @NonNull View divider, @NonNull ImageView header,
      @NonNull TextView learnMoreAboutAccountDeletion, @NonNull DotProgressBar progressBar,
      @NonNull TextView subtitle, @NonNull TextView supportTeam, @NonNull TextView title) {
    this.rootView = rootView;
    this.athleteCannotDeleted = athleteCannotDeleted;
    this.close = close;
    this.deleteAccount = deleteAccount;
    this.divider = divider;
    this.header = header;
    this.learnMoreAboutAccountDeletion = learnMoreAboutAccountDeletion;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.supportTeam = supportTeam;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and the caller must
    // attach it, typically through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment, even when attachToParent is true, so parent
    // only supplies layout params and the addView below does the attaching. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming that view, and only the first missing view in this order is reported. For
    // example, if close is absent, the break happens with id equal to R.id.close and the message
    // names close, even if later views are also missing.
    missingId: {
      id = R.id.athlete_cannot_deleted;
      TextView athleteCannotDeleted = ViewBindings.findChildViewById(rootView, id);
      if (athleteCannotDeleted == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.learn_more_about_account_deletion;
      TextView learnMoreAboutAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreAboutAccountDeletion == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.support_team;
      TextView supportTeam = ViewBindings.findChildViewById(rootView, id);
      if (supportTeam == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, athleteCannotDeleted,
          close, deleteAccount, divider, header, learnMoreAboutAccountDeletion, progressBar,
          subtitle, supportTeam, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
