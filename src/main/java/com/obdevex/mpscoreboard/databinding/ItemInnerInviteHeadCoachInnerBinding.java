/*
 * Binds a layout whose views inflate adds directly into a parent supplied by the caller, giving
 * typed access to a prompt's title, message, invite label and container. Because the layout's
 * views become children of that parent, the parent itself is the binding's root and the view that
 * bind searches. bind can also be called on any existing view that already contains these ids; it
 * either resolves all four views or throws.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Inner view prompting the user to invite a head coach.
 */
public final class ItemInnerInviteHeadCoachInnerBinding implements ViewBinding {

    /** Parent the merged layout was inflated into. */
    private final View rootView;

    /** Message text of the prompt. */
    @NonNull
    public final TextView helpTheTeamGetStartedMsg2;

    /** Heading of the prompt. */
    @NonNull
    public final TextView helpTheTeamGetStartedTitle2;

    /** Container for the inner invite coach view group. */
    @NonNull
    public final ConstraintLayout innerInviteCoachContainer;

    /** Text label for the invite action. */
    @NonNull
    public final TextView inviteHeadCoach2;
    /**
     * Only bind calls this, once all four views have been found, so no argument is null.
     */
    private ItemInnerInviteHeadCoachInnerBinding(
        @NonNull View rootView,
        @NonNull TextView helpTheTeamGetStartedMsg2,
        @NonNull TextView helpTheTeamGetStartedTitle2,
        @NonNull ConstraintLayout innerInviteCoachContainer,
        @NonNull TextView inviteHeadCoach2) {
        this.rootView = rootView;
        this.helpTheTeamGetStartedMsg2 = helpTheTeamGetStartedMsg2;
        this.helpTheTeamGetStartedTitle2 = helpTheTeamGetStartedTitle2;
        this.innerInviteCoachContainer = innerInviteCoachContainer;
        this.inviteHeadCoach2 = inviteHeadCoach2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This returns whatever view was passed to bind, which after inflate is the caller's
        // parent rather than a view from the layout.
        return rootView;
    }

    /**
     * A parent is required because the inflated views are attached to it, and it becomes the root
     * that getRoot returns.
     */
    @NonNull
    public static ItemInnerInviteHeadCoachInnerBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime, so this check fails early with a
        // named message instead of failing deeper inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent, so
        // the following bind can find them by searching parent.
        inflater.inflate(R.layout.item_inner_invite_head_coach_inner, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemInnerInviteHeadCoachInnerBinding bind(@NonNull View rootView) {
        // This is assigned before each lookup, so after a break it holds the id of the view that
        // was not found.
        int id;
        // The checks run in the order message, title, container, then invite label. If both the
        // message and the label are missing, the message id is the one reported.
        missingId: {
            id = R.id.help_the_team_get_started_msg2;
            TextView helpTheTeamGetStartedMsg2 = ViewBindings.findChildViewById(rootView, id);
            if (helpTheTeamGetStartedMsg2 == null) {
                break missingId;
            }

            id = R.id.help_the_team_get_started_title2;
            TextView helpTheTeamGetStartedTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (helpTheTeamGetStartedTitle2 == null) {
                break missingId;
            }

            id = R.id.inner_invite_coach_container;
            ConstraintLayout innerInviteCoachContainer = ViewBindings.findChildViewById(rootView, id);
            if (innerInviteCoachContainer == null) {
                break missingId;
            }

            id = R.id.invite_head_coach2;
            TextView inviteHeadCoach2 = ViewBindings.findChildViewById(rootView, id);
            if (inviteHeadCoach2 == null) {
                break missingId;
            }

            return new ItemInnerInviteHeadCoachInnerBinding(
                rootView,
                helpTheTeamGetStartedMsg2,
                helpTheTeamGetStartedTitle2,
                innerInviteCoachContainer,
                inviteHeadCoach2);
        }
        // getResourceName gives the failed id's full resource name for the message, so a missing
        // view always ends in a NullPointerException and never in a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
