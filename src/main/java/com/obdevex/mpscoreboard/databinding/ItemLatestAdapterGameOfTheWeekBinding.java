package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

/**
 * Container for the "Game of the Week" section.
 *
 * <p>Only the root layout is bound.</p>
 */
public final class ItemLatestAdapterGameOfTheWeekBinding implements ViewBinding {

    /** Root layout of the section. */
    private final ConstraintLayout rootView;

    /** Root layout of the section. */
    @NonNull
    public final ConstraintLayout nationalRankingContainer;
    /**
     * Both arguments are always the same root layout, since the section binds nothing else.
     */
    private ItemLatestAdapterGameOfTheWeekBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout nationalRankingContainer) {
        this.rootView = rootView;
        this.nationalRankingContainer = nationalRankingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLatestAdapterGameOfTheWeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds its root reference.
     *
     * @param inflater the inflater used to resolve the layout.
     * @param parent optional parent view group for layout params when attaching.
     * @param attachToParent whether the inflated layout should be added to parent immediately.
     * @return a fully bound {@link ItemLatestAdapterGameOfTheWeekBinding} instance.
     */
    @NonNull
    public static ItemLatestAdapterGameOfTheWeekBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // parent only provides layout params. The root is attached below, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_latest_adapter_game_of_the_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemLatestAdapterGameOfTheWeekBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail here with a named exception. Otherwise the
        // cast would accept null and the binding would hold it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Nothing is looked up by ID, so the only failure past the null check is
        // ClassCastException for a root that is not a ConstraintLayout.
        ConstraintLayout nationalRankingContainer = (ConstraintLayout) rootView;

        return new ItemLatestAdapterGameOfTheWeekBinding(
            nationalRankingContainer,
            nationalRankingContainer);
    }
}
