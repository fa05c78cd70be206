/*
 * Binds the fragment_restore_schedule layout, whose ConstraintLayout root holds fifteen required
 * child views. The inflate overloads inflate the layout and hand the root to bind. bind finds each
 * child by id in a fixed order and builds the instance only when every lookup has succeeded. A
 * missing id ends the sequence early and produces a single exception naming that id. The fields
 * are final, so later changes to the view tree are not reflected here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;
import com.obdevex.mpscoreboard.utils.DotProgressBar;

public final class FragmentRestoreScheduleBinding implements ViewBinding {
    /**
     * The root is private and returned by getRoot. It is the same object bind received, after a
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout bottomOverlay;

    @NonNull
    public final ImageView close;

    /**
     * This is the AndroidX compat linear layout, not the framework LinearLayout used by header.
     * The element in the layout must match this class or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat dataContainer;

    @NonNull
    public final TextView date;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView gameDetails;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextView homeAway;

    @NonNull
    public final TextView opponent;

    @NonNull
    public final DotProgressBar progressBar;

    @NonNull
    public final TextView restore;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView type;

    private FragmentRestoreScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
            @NonNull ConstraintLayout bottomOverlay, @NonNull ImageView close,
            @NonNull LinearLayoutCompat dataContainer, @NonNull TextView date, @NonNull View divider,
            @NonNull TextView gameDetails, @NonNull LinearLayout header, @NonNull TextView headerTitle,
            @NonNull TextView homeAway, @NonNull TextView opponent, @NonNull DotProgressBar progressBar,
            @NonNull TextView restore, @NonNull TextView time, @NonNull TextView type) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomOverlay = bottomOverlay;
        this.close = close;
        this.dataContainer = dataContainer;
        this.date = date;
        this.divider = divider;
        this.gameDetails = gameDetails;
        this.header = header;
        this.headerTitle = headerTitle;
        this.homeAway = homeAway;
        this.opponent = opponent;
        this.progressBar = progressBar;
        this.restore = restore;
        this.time = time;
        this.type = type;
    }

    /**
     * Gives the top view typed as ConstraintLayout. This is the view to place in a window or
     * return from a fragment.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent at all. The root gets no container LayoutParams and is left unattached.
     */
    @NonNull
    public static FragmentRestoreScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRestoreScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // parent without adding the view. Attaching, if wanted, happens explicitly on the next
        // line.
        View root = inflater.inflate(R.layout.fragment_restore_schedule, parent, false);
        // A null parent combined with true here fails at addView, so callers that attach must pass
        // a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a view whose top element is a ConstraintLayout and that contains all fifteen ids
     * below. It throws at the first id that is absent.
     */
    @NonNull
    public static FragmentRestoreScheduleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Breaking out of this label jumps past the return to the code after the block. id keeps
        // the value of the lookup that failed, which is what makes the error message specific.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // This id constant is written in camelCase, unlike the snake_case names around it. The
            // android:id in the layout must use exactly this spelling for the lookup to succeed.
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
            // The class of the found view must be LinearLayoutCompat or a subclass. A plain
            // LinearLayout with this id fails with ClassCastException at this assignment.
            LinearLayoutCompat dataContainer = ViewBindings.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.game_details;
            TextView gameDetails = ViewBindings.findChildViewById(rootView, id);
            if (gameDetails == null) {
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

            id = R.id.home_away;
            TextView homeAway = ViewBindings.findChildViewById(rootView, id);
            if (homeAway == null) {
                break missingId;
            }

            id = R.id.opponent;
            TextView opponent = ViewBindings.findChildViewById(rootView, id);
            if (opponent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            DotProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.restore;
            TextView restore = ViewBindings.findChildViewById(rootView, id);
            if (restore == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root is cast only here, after every child was found. A root of the wrong class
            // therefore fails with ClassCastException, not with the missing-view exception.
            return new FragmentRestoreScheduleBinding((ConstraintLayout) rootView, bottomDivider, bottomOverlay, close,
                    dataContainer, date, divider, gameDetails, header, headerTitle, homeAway, opponent, progressBar,
                    restore, time, type);
        }
        // Looks up the readable name of the failing id, e.g. "com.obdevex.mpscoreboard:id/date".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view. The
        // message combines a fixed prefix with the resolved resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
