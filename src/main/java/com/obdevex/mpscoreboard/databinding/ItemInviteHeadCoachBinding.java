/*
 * Binds the views of the head-coach invite prompt, its title, message, invite label and container,
 * after inflate places the layout's views straight into a parent given by the caller. That parent
 * is then searched by bind and kept as the root. The same bind works on any existing view that
 * contains these four ids. It returns a binding only when every one of them is present and throws
 * otherwise.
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
 * View prompting the user to invite a head coach.
 */
public final class ItemInviteHeadCoachBinding implements ViewBinding {

    /** Parent the merged layout was inflated into. */
    private final View rootView;

    /** Message text of the prompt. */
    @NonNull
    public final TextView helpTheTeamGetStartedMsg;

    /** Heading of the prompt. */
    @NonNull
    public final TextView helpTheTeamGetStartedTitle;

    /** Text label for the invite action. */
    @NonNull
    public final TextView inviteHeadCoach;

    /** Container for the invite head coach view group. */
    @NonNull
    public final ConstraintLayout inviteHeadCoachContainer;
    /**
     * bind is the only caller, and only after all four lookups succeed, so every field ends up
     * non-null.
     */
    private ItemInviteHeadCoachBinding(
        @NonNull View rootView,
        @NonNull TextView helpTheTeamGetStartedMsg,
        @NonNull TextView helpTheTeamGetStartedTitle,
        @NonNull TextView inviteHeadCoach,
        @NonNull ConstraintLayout inviteHeadCoachContainer) {
        this.rootView = rootView;
        this.helpTheTeamGetStartedMsg = helpTheTeamGetStartedMsg;
        this.helpTheTeamGetStartedTitle = helpTheTeamGetStartedTitle;
        this.inviteHeadCoach = inviteHeadCoach;
        this.inviteHeadCoachContainer = inviteHeadCoachContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        // After inflate this is the caller's parent; after a direct bind call it is the view that
        // was passed in.
        return rootView;
    }

    /**
     * No parentless overload exists, because the layout's views must be attached to an existing
     * group, and that group is the binding's root.
     */
    @NonNull
    public static ItemInviteHeadCoachBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // The annotation alone does not stop a null at runtime, so this explicit check gives a
        // clear "parent" message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent as the root attaches the inflated views to it. The layout's own top view
        // is not kept; only parent is passed on.
        inflater.inflate(R.layout.item_invite_head_coach, parent);
        // bind searches from parent, so the views just attached are found among its descendants.
        return bind(parent);
    }

    @NonNull
    public static ItemInviteHeadCoachBinding bind(@NonNull View rootView) {
        // This is updated before each search, so a break leaves the missing view's id here.
        int id;
        // The four views are checked in the order message, title, invite label, then container.
        // For example, if the title alone is missing, the search stops there and
        // help_the_team_get_started_title is reported.
        missingId: {
            id = R.id.help_the_team_get_started_msg;
            TextView helpTheTeamGetStartedMsg = ViewBindings.findChildViewById(rootView, id);
            if (helpTheTeamGetStartedMsg == null) {
                break missingId;
            }

            id = R.id.help_the_team_get_started_title;
            TextView helpTheTeamGetStartedTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpTheTeamGetStartedTitle == null) {
                break missingId;
            }

            id = R.id.invite_head_coach;
            TextView inviteHeadCoach = ViewBindings.findChildViewById(rootView, id);
            if (inviteHeadCoach == null) {
                break missingId;
            }

            id = R.id.invite_head_coach_container;
            ConstraintLayout inviteHeadCoachContainer = ViewBindings.findChildViewById(rootView, id);
            if (inviteHeadCoachContainer == null) {
                break missingId;
            }

            // The root is stored as passed, not cast, so any View type is accepted as the root of
            // this binding.
            return new ItemInviteHeadCoachBinding(
                rootView,
                helpTheTeamGetStartedMsg,
                helpTheTeamGetStartedTitle,
                inviteHeadCoach,
                inviteHeadCoachContainer);
        }
        // This is reached only after a break. The stored id is turned into its resource name, and
        // the NullPointerException below names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
