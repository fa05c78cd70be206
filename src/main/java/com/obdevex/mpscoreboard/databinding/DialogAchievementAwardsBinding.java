/*
 * Gives typed access to the views of the dialog_achievement_awards layout: a header with a close
 * icon, and text views for name, title, date and description. The layout can be inflated
 * standalone (no parent), inflated against a parent and optionally attached to it, or an existing
 * tree can be passed to bind. Every path ends in bind, which requires all six ids and a
 * LinearLayoutCompat root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

/**
 * Built only by bind; once created, every field refers to a view that was found in the tree.
 */
public final class DialogAchievementAwardsBinding implements ViewBinding {
    /**
     * Exposed by getRoot as a LinearLayoutCompat, matching the cast done in bind.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView title;

    private DialogAchievementAwardsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView close,
            @NonNull TextView date, @NonNull TextView description, @NonNull LinearLayout header,
            @NonNull TextView name, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.date = date;
        this.description = description;
        this.header = header;
        this.name = name;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAchievementAwardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot stays false so that attaching is
        // controlled by attachToParent.
        View root = inflater.inflate(R.layout.dialog_achievement_awards, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAchievementAwardsBinding bind(@NonNull View rootView) {
        int id;
        // Checks close, date, description, header, name and title in that order; the first null
        // breaks out with id still set to that view's id.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat, even when all six
            // views were found.
            return new DialogAchievementAwardsBinding((LinearLayoutCompat) rootView, close, date, description, header,
                    name, title);
        }
        // The resource name replaces the numeric id in the message; for example, a missing header
        // view is reported by the full resource name of header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
