/*
 * Wraps the commish tools layout, whose CoordinatorLayout root must contain a MaterialToolbar with
 * the ID toolbar. Both inflate overloads lead into bind, which does the single lookup and throws
 * with the resource name if it fails.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_commish_tools.
 */
public final class ActivityCommishToolsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityCommishToolsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCommishToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attach false and added by hand afterwards, so attachToParent true
     * needs a non-null parent.
     */
    public static ActivityCommishToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_commish_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommishToolsBinding bind(View rootView) {
        int id;
        // With only one required view, the labeled block exits early only when the toolbar lookup
        // returns null.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails this cast with a ClassCastException
            // instead of the missing-ID message.
            return new ActivityCommishToolsBinding((CoordinatorLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
