/*
 * Binds a CoordinatorLayout root with a toolbar and a FrameLayout container. inflate builds the
 * tree and passes it to bind, which looks up the two children by id. It returns a binding or
 * throws NullPointerException naming the first absent id. Parameters and fields carry no
 * nullability annotations, but bind never stores a null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_process_bids.
 */
public final class ActivityProcessBidsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final FrameLayout fragmentContainer;

    private ActivityProcessBidsBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityProcessBidsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only with attachToParent false. A given parent supplies layout
     * parameters and, if requested, receives the root through addView.
     */
    public static ActivityProcessBidsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_process_bids, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProcessBidsBinding bind(View rootView) {
        int id;
        // toolbar is checked before fragment_container, so if both are missing the message names
        // toolbar.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // A root of any type other than CoordinatorLayout throws ClassCastException here.
            return new ActivityProcessBidsBinding((CoordinatorLayout) rootView, toolbar, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
