/*
 * Collects the twelve required child views of layout activity_update_password into typed final
 * fields. The inflate overloads inflate the layout and forward the root to bind. bind can also be
 * used alone on a tree inflated elsewhere. bind checks each id in a fixed order, leaves the
 * labelled block on the first view it cannot find, and then throws with that view's resource name.
 * When nothing is missing, it wraps the views in an instance whose root must be a
 * ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

/**
 * Three edit fields, current_password, new_password and confirm_new_password, must each be an
 * AppCompatEditText in the layout. Each lookup casts to that class, and a plain view of another
 * class under one of these ids throws ClassCastException during bind.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot. Only the root is private; the child views are public final fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatEditText confirmNewPassword;

    @NonNull
    public final TextView confirmNewPasswordLabel;

    @NonNull
    public final AppCompatEditText currentPassword;

    @NonNull
    public final TextView currentPasswordLabel;

    @NonNull
    public final AppCompatEditText newPassword;

    @NonNull
    public final TextView newPasswordLabel;

    @NonNull
    public final TextView passwordGuideline;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView show;

    @NonNull
    public final Toolbar toolbar;

    private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText confirmNewPassword,
            @NonNull TextView confirmNewPasswordLabel, @NonNull AppCompatEditText currentPassword,
            @NonNull TextView currentPasswordLabel, @NonNull AppCompatEditText newPassword,
            @NonNull TextView newPasswordLabel, @NonNull TextView passwordGuideline,
            @NonNull DotProgressBar progressBar, @NonNull TextView save, @NonNull TextView show,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.confirmNewPassword = confirmNewPassword;
        this.confirmNewPasswordLabel = confirmNewPasswordLabel;
        this.currentPassword = currentPassword;
        this.currentPasswordLabel = currentPasswordLabel;
        this.newPassword = newPassword;
        this.newPasswordLabel = newPasswordLabel;
        this.passwordGuideline = passwordGuideline;
        this.progressBar = progressBar;
        this.save = save;
        this.show = show;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied to the root. Pass a
     * parent to the other overload when the root's size attributes must take effect.
     */
    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attaching is done afterward with
        // addView, and only when attachToParent is true; a null parent in that case throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_update_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegating to bind means a layout that lacks any required id fails at inflation time,
        // not later when a field is used.
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups go through ViewBindings.findChildViewById, which searches the descendants of
        // rootView but not rootView itself. The order below fixes which id is named when several
        // are absent. For example, if both current_password and toolbar are missing, the error
        // names current_password, the earlier check.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.confirm_new_password;
            AppCompatEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPassword == null) {
                break missingId;
            }

            id = R.id.confirm_new_password_label;
            TextView confirmNewPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordLabel == null) {
                break missingId;
            }

            id = R.id.current_password;
            AppCompatEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
            if (currentPassword == null) {
                break missingId;
            }

            id = R.id.current_password_label;
            TextView currentPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordLabel == null) {
                break missingId;
            }

            id = R.id.new_password;
            AppCompatEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            id = R.id.new_password_label;
            TextView newPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLabel == null) {
                break missingId;
            }

            // password_guideline is a required TextView like the labels. Removing it from the
            // layout makes bind throw even though it is not an input field.
            id = R.id.password_guideline;
            TextView passwordGuideline = ViewBindings.findChildViewById(rootView, id);
            if (passwordGuideline == null) {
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

            id = R.id.show;
            TextView show = ViewBindings.findChildViewById(rootView, id);
            if (show == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Runs only after all twelve checks; rootView is cast here, so a non-ConstraintLayout
            // root throws ClassCastException at this point.
            return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, appBarLayout,
                    confirmNewPassword, confirmNewPasswordLabel, currentPassword,
                    currentPasswordLabel, newPassword, newPasswordLabel, passwordGuideline,
                    progressBar, save, show, toolbar);
        }
        // id still holds the id whose lookup failed. getResourceName turns it into a readable
        // package:id/entry name for the message, such as one ending in id/new_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
