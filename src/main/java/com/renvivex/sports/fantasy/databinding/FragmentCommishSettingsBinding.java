/*
 * Wraps the commissioner settings layout. inflate builds its view tree and hands the root to bind,
 * which looks up the app bar, the ComposeView and the collapsible toolbar in that order and keeps
 * them with the root in final fields. Because the constructor is private, a binding exists only
 * after all three lookups succeed, so none of its public fields is null.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCommishSettingsBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ComposeView composeView;
    /**
     * Exposed only through getRoot, which the ViewBinding interface requires.
     */
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentCommishSettingsBinding(CoordinatorLayout rootView, AppBarLayout appbar, ComposeView composeView, FantasyCollapsibleToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCommishSettingsBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the root comes back detached.
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout parameters to the inflated root while attachToRoot stays false, so the
     * inflater returns the layout's own root. addView does the attaching, and it needs a non-null
     * parent.
     */
    public static FragmentCommishSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_commish_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommishSettingsBinding bind(View rootView) {
        // Lookups run appbar, compose_view, toolbar, and each runs only if the one before it
        // succeeded. id is updated first, so a missing toolbar leaves id at R.id.toolbar.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                id = R.id.toolbar;
                FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (fantasyCollapsibleToolbar != null) {
                    // Reached only when all three views are non-null. The unchecked cast requires
                    // the root itself to be a CoordinatorLayout.
                    return new FragmentCommishSettingsBinding((CoordinatorLayout) rootView, appBarLayout, composeView, fantasyCollapsibleToolbar);
                }
            }
        }
        // Every failed lookup falls through to here. The exception is a NullPointerException that
        // names the first missing view by its resource name, such as package:id/compose_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
