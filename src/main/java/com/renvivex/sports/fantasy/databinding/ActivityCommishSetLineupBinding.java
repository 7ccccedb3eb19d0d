/*
 * Holds typed references to the toolbar, progress bar and list of the commish set-lineup layout,
 * whose root is a CoordinatorLayout. Both inflate overloads build the view tree and end in bind,
 * and bind can also take a root that is already inflated. bind looks up each child by ID in a
 * fixed order and throws on the first one it cannot find, so a binding object only exists when all
 * three views are present.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_commish_set_lineup.
 */
public final class ActivityCommishSetLineupBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final ProgressBar progressView;
    public final RecyclerView recyclerView;

    private ActivityCommishSetLineupBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, ProgressBar progressView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCommishSetLineupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the parent so the root gets layout params from it, but always with attach
     * false, and then adds the root itself when attachToParent is set. Passing true with a null
     * parent throws a NullPointerException at addView.
     */
    public static ActivityCommishSetLineupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_commish_set_lineup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommishSetLineupBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the missing
        // view. If toolbar and progress_view are both absent, toolbar is reported because it is
        // checked first.
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CoordinatorLayout, and any other
            // root type fails here with a ClassCastException.
            return new ActivityCommishSetLineupBinding((CoordinatorLayout) rootView, toolbar, progressView, recyclerView);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
