/*
 * Binds the view_keeper_selection_list_item_two_line layout, rooted in a ConstraintLayout, to five
 * typed children. inflate builds the tree and passes its root to bind. bind finds the children by
 * id in order and calls the private constructor. Fields are final and non-null once built. A
 * missing id makes bind throw, naming that id, instead of returning a binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewKeeperSelectionListItemTwoLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * icon is an ImageView inside its own FrameLayout field iconContainer; both are looked up
     * separately, so either can be changed without the other.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout iconContainer;

    /**
     * Three TextView fields come from the keeper_totals, list_item_description and list_item_title
     * ids; bind requires all three.
     */
    @NonNull
    public final TextView keeperTotals;

    @NonNull
    public final TextView listItemDescription;

    @NonNull
    public final TextView listItemTitle;

    private ViewKeeperSelectionListItemTwoLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull FrameLayout iconContainer,
            @NonNull TextView keeperTotals, @NonNull TextView listItemDescription,
            @NonNull TextView listItemTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconContainer = iconContainer;
        this.keeperTotals = keeperTotals;
        this.listItemDescription = listItemDescription;
        this.listItemTitle = listItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKeeperSelectionListItemTwoLineBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout's root params are not applied; the caller must add
        // getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKeeperSelectionListItemTwoLineBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is always the layout's own root; parent only
        // supplies layout params until addView.
        View root = inflater.inflate(R.layout.view_keeper_selection_list_item_two_line, parent,
                false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKeeperSelectionListItemTwoLineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, icon_container, keeper_totals, list_item_description, list_item_title.
        // For example, if only list_item_description is missing, id ends as
        // R.id.list_item_description and list_item_title is never searched.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_container;
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.keeper_totals;
            TextView keeperTotals = ViewBindings.findChildViewById(rootView, id);
            if (keeperTotals == null) {
                break missingId;
            }

            id = R.id.list_item_description;
            TextView listItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (listItemDescription == null) {
                break missingId;
            }

            id = R.id.list_item_title;
            TextView listItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (listItemTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewKeeperSelectionListItemTwoLineBinding((ConstraintLayout) rootView, icon,
                    iconContainer, keeperTotals, listItemDescription, listItemTitle);
        }
        // Reached only after a break. Produces a message like "Missing required view with ID:
        // <package>:id/keeper_totals".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
