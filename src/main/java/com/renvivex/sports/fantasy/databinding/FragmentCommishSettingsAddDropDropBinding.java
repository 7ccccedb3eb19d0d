/*
 * Inflates fragment_commish_settings_add_drop_drop and binds its app bar, Compose host and toolbar
 * by id. Both inflate overloads end in bind. bind looks the three children up in turn, then either
 * builds the binding or throws, naming the first child it could not find.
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

/**
 * Binding for fragment_commish_settings_add_drop_drop. The layout root must be a
 * CoordinatorLayout, and once bind returns, appbar, composeView and toolbar are all non-null.
 */
public final class FragmentCommishSettingsAddDropDropBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ComposeView composeView;
    /**
     * Kept private and returned by getRoot, which narrows the type to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentCommishSettingsAddDropDropBinding(CoordinatorLayout rootView, AppBarLayout appbar, ComposeView composeView, FantasyCollapsibleToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCommishSettingsAddDropDropBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommishSettingsAddDropDropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind gets the layout's own root,
        // not the parent that an attaching inflate returns; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_commish_settings_add_drop_drop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommishSettingsAddDropDropBinding bind(View rootView) {
        // id tracks the view being looked up; if appbar is found but compose_view is not, the
        // chain stops and the error names compose_view.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                id = R.id.toolbar;
                FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (fantasyCollapsibleToolbar != null) {
                    // The cast throws ClassCastException if the root is not a CoordinatorLayout,
                    // even after all three children were found.
                    return new FragmentCommishSettingsAddDropDropBinding((CoordinatorLayout) rootView, appBarLayout, composeView, fantasyCollapsibleToolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
