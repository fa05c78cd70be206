/*
 * Binds the four views of the custom_toast layout: an alert icon, a card container and two text
 * views. inflate requires a parent, adds the layout's views to it, and binds using that parent as
 * the root, so getRoot returns the caller's container. bind checks the ids alert,
 * custom_toast_container, message and we_are_sorry in order and throws naming the first one that
 * is missing.
 */
package com.obdevex.mpscoreboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdevex.mpscoreboard.R;

public final class CustomToastBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView alert;

    @NonNull
    public final CardView customToastContainer;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView weAreSorry;

    /**
     * Private, so a binding exists only after bind has found all four views.
     */
    private CustomToastBinding(@NonNull View rootView, @NonNull ImageView alert,
            @NonNull CardView customToastContainer, @NonNull TextView message, @NonNull TextView weAreSorry) {
        this.rootView = rootView;
        this.alert = alert;
        this.customToastContainer = customToastContainer;
        this.message = message;
        this.weAreSorry = weAreSorry;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomToastBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException named "parent", because the annotation alone
        // enforces nothing.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views directly to parent.
        inflater.inflate(R.layout.custom_toast, parent);
        // Binding against parent means a view with a matching id that parent already held can
        // satisfy a lookup as well.
        return bind(parent);
    }

    @NonNull
    public static CustomToastBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.alert;
            ImageView alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.custom_toast_container;
            CardView customToastContainer = ViewBindings.findChildViewById(rootView, id);
            if (customToastContainer == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.we_are_sorry;
            TextView weAreSorry = ViewBindings.findChildViewById(rootView, id);
            if (weAreSorry == null) {
                break missingId;
            }

            // The root is passed as a plain View; unlike the activity bindings, there is no cast
            // and so no ClassCastException.
            return new CustomToastBinding(rootView, alert, customToastContainer, message, weAreSorry);
        }
        // For example, if only we_are_sorry is missing, the first three lookups pass and the
        // message names we_are_sorry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
