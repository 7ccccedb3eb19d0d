/*
 * Binds the view_glossary_item layout, rooted in a ConstraintLayout, to two TextView fields.
 * inflate builds the tree and always passes its root to bind. bind finds both fields by id before
 * calling the private constructor, and throws if either is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewGlossaryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private ViewGlossaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
            @NonNull TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlossaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not applied; the caller must attach
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlossaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching is done only by addView below, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.view_glossary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGlossaryItemBinding bind(@NonNull View rootView) {
        int id;
        // label is searched before value, so when both are missing, the exception names label.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewGlossaryItemBinding((ConstraintLayout) rootView, label, value);
        }
        // Turns the id into its resource name, for example "Missing required view with ID:
        // <package>:id/value".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
