/*
 * Binds the nine required child views of layout activity_update_email to typed final fields. The
 * inflate overloads inflate that layout and then delegate to bind. bind also serves callers that
 * already hold the inflated root. bind checks ids one by one in a fixed order and constructs the
 * object only when none is missing; otherwise it throws with the first missing id's name. A root
 * that is not a ConstraintLayout cannot be bound.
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
 * The layout must contain a view of the app's DotProgressBar class under progress_bar. The lookup
 * result is cast to that class, so a stock progress view there would throw ClassCastException.
 */
public final class ActivityUpdateEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These references stay valid only as long as the caller keeps this tree. The binding itself
     * neither re-inflates nor re-queries views.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final AppCompatEditText email;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final AppCompatEditText password;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView show;

    @NonNull
    public final Toolbar toolbar;

    private ActivityUpdateEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText email,
            @NonNull TextView emailLabel, @NonNull AppCompatEditText password,
            @NonNull TextView passwordLabel, @NonNull DotProgressBar progressBar,
            @NonNull TextView save, @NonNull TextView show, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.email = email;
        this.emailLabel = emailLabel;
        this.password = password;
        this.passwordLabel = passwordLabel;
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
     * Same as the three-argument form with a null parent and no attaching, so layout attributes on
     * the XML root get no parent-specific params.
     */
    @NonNull
    public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. When attachToParent is true, the root is added
        // with addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_update_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView to ConstraintLayout happens only after every lookup has passed, so a
     * missing view is reported before a wrong root type is.
     */
    @NonNull
    public static ActivityUpdateEmailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The order below decides which view an error names. If email and save are both absent,
        // the thrown message mentions email, because the block is left at that first failure.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.email;
            AppCompatEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_label;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.password;
            AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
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

            // All nine lookups returned views by this point, so every @NonNull field receives a
            // real reference.
            return new ActivityUpdateEmailBinding((ConstraintLayout) rootView, appBarLayout, email,
                    emailLabel, password, passwordLabel, progressBar, save, show, toolbar);
        }
        // getResourceName yields a name such as package:id/show. The exception type is
        // NullPointerException even though nothing was dereferenced, so callers that catch it will
        // see this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
