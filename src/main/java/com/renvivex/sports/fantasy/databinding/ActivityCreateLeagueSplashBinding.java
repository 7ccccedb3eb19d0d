/*
 * Collects the toolbar, a FrameLayout container and a progress bar from the create-league splash
 * layout into one object, and keeps the CoordinatorLayout root for getRoot. inflate builds the
 * view tree and hands it to bind. bind checks toolbar, container and progress in that order and
 * throws a NullPointerException carrying the resource name of the first view it cannot find.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_create_league_splash.
 */
public final class ActivityCreateLeagueSplashBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final FrameLayout container;
    public final ProgressBar progress;

    private ActivityCreateLeagueSplashBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, FrameLayout container, ProgressBar progress) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.container = container;
        this.progress = progress;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityCreateLeagueSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation. Attaching happens
     * afterwards through addView, and a null parent with attachToParent true throws there.
     */
    public static ActivityCreateLeagueSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_league_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreateLeagueSplashBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so the shared error path after the block knows
        // which view failed. Reaching the return means all three views were found.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast ties the binding to a CoordinatorLayout root, and a layout with any other
            // outer element fails here with a ClassCastException.
            return new ActivityCreateLeagueSplashBinding((CoordinatorLayout) rootView, toolbar, container, progress);
        }
        // Turns the failing integer ID into its resource name, for example the container entry
        // when only container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
