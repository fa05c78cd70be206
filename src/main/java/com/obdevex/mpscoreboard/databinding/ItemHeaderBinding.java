package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obdevex.mpscoreboard.R;

/**
 * Immutable container for a section header.
 *
 * <p>The layout is a single {@link TextView} that serves as the result label.</p>
 */
public final class ItemHeaderBinding implements ViewBinding {
    /** Root container for the header. */
    private final TextView rootView;

    /** The result label. */
    public final TextView resultLabel;
    /**
     * bind passes the same TextView for both arguments, since the label is the whole layout.
     */
    private ItemHeaderBinding(TextView rootView, TextView resultLabel) {
        this.rootView = rootView;
        this.resultLabel = resultLabel;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the header layout and binds its text label.
     *
     * @param inflater the inflater used to inflate the layout.
     * @param parent optional parent view group for layout params when attaching.
     * @param attachToParent whether the inflated layout should be added to parent immediately.
     *
     * @return a fully bound {@link ItemHeaderBinding} instance.
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true it must be non-null
        // for the addView below.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast without error and be stored in the
        // binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView resultLabel = (TextView) rootView;

        return new ItemHeaderBinding(resultLabel, resultLabel);
    }

}
