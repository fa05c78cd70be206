/*
 * Binds the fragment_scoreboard_entity_list layout: a FrameLayout root holding one required
 * RecyclerView. The inflate overloads inflate the layout and pass it to bind, which checks that
 * single child before building the instance.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class FragmentScoreboardEntityListBinding implements ViewBinding {
    /**
     * The root is typed FrameLayout here, not ConstraintLayout. bind casts to that type, and
     * getRoot returns it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentScoreboardEntityListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScoreboardEntityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScoreboardEntityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. Attachment is done explicitly and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_scoreboard_entity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScoreboardEntityListBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block: the single id is checked directly and
        // reported by name if absent.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after the child check. A missing recycler_view is reported first, even
        // if the root is not a FrameLayout.
        return new FragmentScoreboardEntityListBinding((FrameLayout) rootView, recyclerView);
    }
}
