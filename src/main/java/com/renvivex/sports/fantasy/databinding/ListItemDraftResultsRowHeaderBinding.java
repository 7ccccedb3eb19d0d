/*
 * Binds a draft-results header row: a LinearLayout whose only bound child is a title TextView.
 * Both inflate overloads inflate the header layout and pass the root to bind. bind checks for that
 * one child, then builds the binding.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftResultsRowHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    private ListItemDraftResultsRowHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemDraftResultsRowHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the header stays detached and gets no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemDraftResultsRowHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is forced to false so the inflater only borrows the parent for layout params.
        // When attachToParent is true, viewGroup must not be null, because addView is called on
        // it.
        View inflate = layoutInflater.inflate(R.layout.list_item_draft_results_row_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemDraftResultsRowHeaderBinding bind(@NonNull View rootView) {
        // With only one required child, the id is used directly, and no variable is needed to
        // track which lookup failed.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (textView != null) {
            // The cast requires the root to be a LinearLayout; any other view type throws
            // ClassCastException.
            return new ListItemDraftResultsRowHeaderBinding((LinearLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
    }
}
