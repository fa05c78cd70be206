/*
 * Inflates the fragment_add_staff layout, or takes a root inflated elsewhere, and resolves each
 * required child view by resource id into a public final field. Both inflate overloads end in
 * bind, which looks up every id in a fixed order and either returns a fully populated instance or
 * throws naming the first id it could not find. The private constructor only stores the references
 * bind hands it, so an instance never holds a null view. Callers then read the fields to fill in
 * or listen to the form, and use getRoot as the view to display.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentAddStaffBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed ConstraintLayout because bind casts the root to that class
   * before storing it.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once from a value bind has already null-checked, so
   * callers can use them without null checks.
   */
  @NonNull public final AppCompatEditText bio;

  @NonNull public final AppCompatTextView bioCount;

  @NonNull public final TextView bioLabel;

  @NonNull public final View bottomDivider;

  @NonNull public final ConstraintLayout bottomOverlay;

  @NonNull public final ImageView close;

  @NonNull public final ConstraintLayout dataContainer;

  @NonNull public final TextView delete;

  @NonNull public final View divider;

  @NonNull public final AppCompatImageView edit;

  @NonNull public final AppCompatEditText email;

  @NonNull public final AppCompatTextView emailLabel;

  @NonNull public final AppCompatEditText facebook;

  @NonNull public final TextView facebookLabel;

  @NonNull public final AppCompatEditText firstName;

  @NonNull public final LinearLayout header;

  @NonNull public final TextView headerTitle;

  @NonNull public final ImageView imageView;

  @NonNull public final AppCompatEditText lastName;

  @NonNull public final AppCompatTextView nameLabel;

  /**
   * A plain TextView, unlike firstName, lastName, email, facebook, twitter and bio, which are
   * AppCompatEditText; giving it EditText behavior means changing this type and the matching local
   * in bind together.
   */
  @NonNull public final TextView position;

  @NonNull public final AppCompatTextView positionLabel;

  @NonNull public final DotProgressBar progressBar;

  @NonNull public final TextView save;

  @NonNull public final AppCompatEditText twitter;

  @NonNull public final TextView twitterLabel;

  /**
   * Returns the root bind received; all bound fields are found beneath it, so it is the view to
   * display or attach.
   */
  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against any container.
   */
  public static FragmentAddStaffBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddStaffBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, which bind needs, rather than
    // parent; a non-null parent still supplies layout params. If attachToParent is true, parent
    // must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the return throws ClassCastException, and
   * it must contain every id looked up below.
   */
  public static FragmentAddStaffBinding bind(View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Lookups go in field declaration order and stop at the first null, so one call reports one
    // missing view: with email and twitter both absent, the message names email, and twitter shows
    // up only once email is restored.
    missingId: {
      id = R.id.bio;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment; a view with this id but of an unrelated class throws ClassCastException here
      // instead of the missing-view error.
      AppCompatEditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bio_count;
      AppCompatTextView bioCount = ViewBindings.findChildViewById(rootView, id);
      if (bioCount == null) {
        break missingId;
      }

      id = R.id.bio_label;
      TextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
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

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_label;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatEditText facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebook_label;
      TextView facebookLabel = ViewBindings.findChildViewById(rootView, id);
      if (facebookLabel == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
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

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name_label;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_label;
      AppCompatTextView positionLabel = ViewBindings.findChildViewById(rootView, id);
      if (positionLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view with id progress_bar must be the app's DotProgressBar or a subclass of it for
      // this assignment to succeed.
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatEditText twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.twitter_label;
      TextView twitterLabel = ViewBindings.findChildViewById(rootView, id);
      if (twitterLabel == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly: six parameters are AppCompatEditText
      // and several are TextView, so a swap still compiles but binds the wrong views.
      return new FragmentAddStaffBinding((ConstraintLayout) rootView, bio, bioCount, bioLabel,
          bottomDivider, bottomOverlay, close, dataContainer, delete, divider, edit, email,
          emailLabel, facebook, facebookLabel, firstName, header, headerTitle, imageView, lastName,
          nameLabel, position, positionLabel, progressBar, save, twitter, twitterLabel);
    }
    // getResourceName gives the full package:type/entry form. For example, an absent position view
    // is reported as com.obdevex.mpscoreboard:id/position.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind or inflate time, so a layout missing a required view fails here instead of
    // through a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, leaving bind as the only way to create an instance, so its null checks cannot be
   * skipped.
   */
  private FragmentAddStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText bio, @NonNull AppCompatTextView bioCount,
      @NonNull TextView bioLabel, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomOverlay, @NonNull ImageView close,
      @NonNull ConstraintLayout dataContainer, @NonNull TextView delete, @NonNull View divider,
      @NonNull AppCompatImageView edit, @NonNull AppCompatEditText email,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatEditText facebook,
      @NonNull TextView facebookLabel, @NonNull AppCompatEditText firstName,
      @NonNull LinearLayout header, @NonNull TextView headerTitle, @NonNull ImageView imageView,
      @NonNull AppCompatEditText lastName, @NonNull AppCompatTextView nameLabel,
      @NonNull TextView position, @NonNull AppCompatTextView positionLabel,
      @NonNull DotProgressBar progressBar, @NonNull TextView save,
      @NonNull AppCompatEditText twitter, @NonNull TextView twitterLabel) {
    this.rootView = rootView;
    this.bio = bio;
    this.bioCount = bioCount;
    this.bioLabel = bioLabel;
    this.bottomDivider = bottomDivider;
    this.bottomOverlay = bottomOverlay;
    this.close = close;
    this.dataContainer = dataContainer;
    this.delete = delete;
    this.divider = divider;
    this.edit = edit;
    this.email = email;
    this.emailLabel = emailLabel;
    this.facebook = facebook;
    this.facebookLabel = facebookLabel;
    this.firstName = firstName;
    this.header = header;
    this.headerTitle = headerTitle;
    this.imageView = imageView;
    this.lastName = lastName;
    this.nameLabel = nameLabel;
    this.position = position;
    this.positionLabel = positionLabel;
    this.progressBar = progressBar;
    this.save = save;
    this.twitter = twitter;
    this.twitterLabel = twitterLabel;
  }
}
