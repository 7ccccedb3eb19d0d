/*
 * Keeps typed references to the views of the team selection settings layout. inflate creates the
 * tree from that layout and passes its root to bind. bind finds the app bar, the Compose host and
 * the collapsible toolbar, checking them in that order, and builds the binding only when all three
 * exist. Otherwise it throws, so a binding never carries a null view field.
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

public final class FragmentCommishSettingsTeamSelectionBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ComposeView composeView;
    /**
     * Returned by getRoot; it is the very view passed to bind.
     */
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentCommishSettingsTeamSelectionBinding(CoordinatorLayout rootView, AppBarLayout appbar, ComposeView composeView, FantasyCollapsibleToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is involved, so the returned root has no layout parameters from a container until
     * someone adds it.
     */
    public static FragmentCommishSettingsTeamSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Because attachToRoot is false, the inflater returns the inflated root, which bind needs. The
     * parent still shapes its layout parameters, and addView attaches it only on request, which
     * fails if parent is null.
     */
    public static FragmentCommishSettingsTeamSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_commish_settings_team_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommishSettingsTeamSelectionBinding bind(View rootView) {
        // id follows the lookup in progress. If appbar and compose_view are found but toolbar is
        // not, id holds R.id.toolbar when control reaches the throw.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                id = R.id.toolbar;
                FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (fantasyCollapsibleToolbar != null) {
                    // Assumes the root is a CoordinatorLayout; any other root type throws
                    // ClassCastException here.
                    return new FragmentCommishSettingsTeamSelectionBinding((CoordinatorLayout) rootView, appBarLayout, composeView, fantasyCollapsibleToolbar);
                }
            }
        }
        // Converts the integer id into its package:type/entry name, so the message reads e.g.
        // Missing required view with ID: followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
