/*
 * Binds the view_glossary layout, rooted in a ConstraintLayout, to three typed child references.
 * inflate builds the tree and passes its root to bind. bind looks up the divider, sections
 * container and title in that order, then calls the private constructor. If any id is missing, it
 * throws instead.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewGlossaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under the divider id and callers get
     * only View methods.
     */
    @NonNull
    public final View divider;

    /**
     * A LinearLayout, which is a ViewGroup, so callers can add further child views to it.
     */
    @NonNull
    public final LinearLayout sectionsContainer;

    @NonNull
    public final TextView title;

    private ViewGlossaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull LinearLayout sectionsContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.sectionsContainer = sectionsContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlossaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlossaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own view; attaching
        // happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_glossary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGlossaryBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup; if sections_container is missing, the break leaves id as
        // R.id.sections_container and title is not searched.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.sections_container;
            LinearLayout sectionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (sectionsContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewGlossaryBinding((ConstraintLayout) rootView, divider, sectionsContainer,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
