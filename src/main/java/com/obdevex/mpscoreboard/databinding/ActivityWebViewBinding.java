/*
 * Gives typed access to the five views of the activity_web_view layout: an app bar, two toolbars,
 * a share icon and a fragment container. As in the other full-layout bindings, inflate either
 * creates the tree and passes it to bind, or callers bind an existing tree themselves. bind
 * requires all five ids to be present and the root to be a ConstraintLayout.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obdevex.mpscoreboard.R;

public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar darkToolbar;

    /**
     * A FragmentContainerView; fragments are added to it by id, so this field only gives direct
     * access to the container view.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView share;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull Toolbar darkToolbar, @NonNull FragmentContainerView fragmentContainer,
            @NonNull ImageView share, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.darkToolbar = darkToolbar;
        this.fragmentContainer = fragmentContainer;
        this.share = share;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; attaching is decided separately by
        // attachToParent.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in order: app_bar, dark_toolbar, fragment_container, share, toolbar. The
        // first one missing ends the block, and id keeps its value for the message.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.dark_toolbar;
            Toolbar darkToolbar = ViewBindings.findChildViewById(rootView, id);
            if (darkToolbar == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityWebViewBinding((ConstraintLayout) rootView, appBar, darkToolbar, fragmentContainer,
                    share, toolbar);
        }
        // For example, a tree without the share view gets a message naming the share id's full
        // resource name, because id was set to R.id.share just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
