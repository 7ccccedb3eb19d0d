/*
 * Gives typed access to the progress bar, recycler view and toolbar of the
 * activity_commish_add_drop layout. inflate builds the layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind looks up progress_bar, recycler_view and
 * toolbar in that order. It returns a binding only when all three are found, and otherwise throws
 * a NullPointerException naming the first missing id.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityCommishAddDropBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CircularProgressIndicator progressBar;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    private ActivityCommishAddDropBinding(CoordinatorLayout rootView,
            CircularProgressIndicator progressBar, RecyclerView recyclerView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCommishAddDropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommishAddDropBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets parent shape the root's layout
        // params without adding it, so attachToParent alone decides whether addView runs.
        View root = inflater.inflate(R.layout.activity_commish_add_drop, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommishAddDropBinding bind(View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the error path while id still holds
        // the id just searched. If recycler_view is missing, id is R.id.recycler_view and the
        // toolbar lookup is skipped.
        missingId: {
            id = R.id.progress_bar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityCommishAddDropBinding((CoordinatorLayout) rootView, progressBar,
                    recyclerView, toolbar);
        }
        // getResourceName gives the full name, such as com.renvivex.sports.fantasy:id/recycler_view. An
        // id unknown to the resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
