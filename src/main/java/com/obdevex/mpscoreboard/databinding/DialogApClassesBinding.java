/*
 * Binds the four views of the dialog_ap_classes layout: a header with a close icon and a title,
 * plus a RecyclerView. Both inflate overloads create the tree and pass it to bind, and bind can
 * also wrap a tree that already exists. bind succeeds only if all four ids are found and the root
 * is a LinearLayoutCompat; otherwise it throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class DialogApClassesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout header;

    /**
     * Only the RecyclerView is bound here; its adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * Private, so arguments always come from bind's checked lookups.
     */
    private DialogApClassesBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView close,
            @NonNull LinearLayout header, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.header = header;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogApClassesBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApClassesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.dialog_ap_classes, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApClassesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order close, header, recycler_view, title; the first missing view
        // ends the block, with id pointing at it.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat runs only after all four views were found, and throws
            // ClassCastException for any other root type.
            return new DialogApClassesBinding((LinearLayoutCompat) rootView, close, header, recyclerView, title);
        }
        // For example, a tree lacking recycler_view reaches this line with id equal to
        // R.id.recycler_view, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
