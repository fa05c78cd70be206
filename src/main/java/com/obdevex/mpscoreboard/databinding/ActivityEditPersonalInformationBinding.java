/*
 * Holds typed references to the 24 child views of the edit-personal-information screen plus its
 * ConstraintLayout root. inflate builds the layout and passes it to bind, which resolves each
 * child by id in alphabetical field order and either returns an instance with every field set or
 * throws, naming the first absent id. firstName, lastName and zipCode are AppCompatEditText, while
 * birthday, gender, role, email and password are plain TextView, so code that reads these fields
 * must use the matching type. getRoot returns the root for setContentView or a container.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class ActivityEditPersonalInformationBinding implements ViewBinding {
  /**
   * Root kept private; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailEdit;

  @NonNull
  public final TextView emailLabel;

  /**
   * Typed as AppCompatEditText; the result of findChildViewById is cast to this type on
   * assignment, so a layout that declares an unrelated view class under first_name fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final AppCompatEditText lastName;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView password;

  @NonNull
  public final TextView passwordEdit;

  @NonNull
  public final TextView passwordLabel;

  /**
   * The lookup is typed to the project's DotProgressBar, so the layout must declare that class, or
   * a subclass of it, under progress_bar.
   */
  @NonNull
  public final DotProgressBar progressBar;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView roleLabel;

  @NonNull
  public final TextView save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final AppCompatEditText zipCode;

  @NonNull
  public final TextView zipCodeLabel;

  /**
   * Private, so instances come only from bind, which passes a non-null view from one tree for each
   * argument. The argument order must match the call in bind, because many parameters share the
   * TextView type and a swapped pair would still compile.
   */
  private ActivityEditPersonalInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthday, @NonNull TextView birthdayLabel,
      @NonNull AppCompatImageView close, @NonNull TextView email, @NonNull TextView emailEdit,
      @NonNull TextView emailLabel, @NonNull AppCompatEditText firstName,
      @NonNull TextView firstNameLabel, @NonNull TextView gender, @NonNull TextView genderLabel,
      @NonNull AppCompatEditText lastName, @NonNull TextView lastNameLabel,
      @NonNull TextView password, @NonNull TextView passwordEdit, @NonNull TextView passwordLabel,
      @NonNull DotProgressBar progressBar, @NonNull TextView role, @NonNull TextView roleLabel,
      @NonNull TextView save, @NonNull ScrollView scrollView, @NonNull TextView title,
      @NonNull View titleDivider, @NonNull AppCompatEditText zipCode,
      @NonNull TextView zipCodeLabel) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayLabel = birthdayLabel;
    this.close = close;
    this.email = email;
    this.emailEdit = emailEdit;
    this.emailLabel = emailLabel;
    this.firstName = firstName;
    this.firstNameLabel = firstNameLabel;
    this.gender = gender;
    this.genderLabel = genderLabel;
    this.lastName = lastName;
    this.lastNameLabel = lastNameLabel;
    this.password = password;
    this.passwordEdit = passwordEdit;
    this.passwordLabel = passwordLabel;
    this.progressBar = progressBar;
    this.role = role;
    this.roleLabel = roleLabel;
    this.save = save;
    this.scrollView = scrollView;
    this.title = title;
    this.titleDivider = titleDivider;
    this.zipCode = zipCode;
    this.zipCodeLabel = zipCodeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflation never attaches and parent only supplies layout params; the
    // addView below attaches when asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonalInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-four lookups run in field order, and each one sets id first; the first null result
    // breaks out with id naming that view. For instance, a layout lacking both email_edit and
    // zip_code reports email_edit, because it is checked sixth and zip_code is checked
    // twenty-third.
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_label;
      TextView birthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_edit;
      TextView emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.first_name;
      AppCompatEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_label;
      TextView firstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.last_name;
      AppCompatEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_label;
      TextView lastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLabel == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_edit;
      TextView passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.role_label;
      TextView roleLabel = ViewBindings.findChildViewById(rootView, id);
      if (roleLabel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.zip_code;
      AppCompatEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.zip_code_label;
      TextView zipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLabel == null) {
        break missingId;
      }

      // Runs only when all 24 lookups found a view; the ConstraintLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new ActivityEditPersonalInformationBinding((ConstraintLayout) rootView, birthday,
          birthdayLabel, close, email, emailEdit, emailLabel, firstName, firstNameLabel, gender,
          genderLabel, lastName, lastNameLabel, password, passwordEdit, passwordLabel, progressBar,
          role, roleLabel, save, scrollView, title, titleDivider, zipCode, zipCodeLabel);
    }
    // Converts the stored numeric id into its resource name, so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
