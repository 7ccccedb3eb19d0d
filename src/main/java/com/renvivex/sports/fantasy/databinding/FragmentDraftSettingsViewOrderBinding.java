/*
 * Binds the view-order screen. bind checks for the app bar, progress indicator, recycler view and
 * toolbar under a CoordinatorLayout root and hands them to the private constructor. Both inflate
 * overloads build the tree from R.layout.fragment_draft_settings_view_order before calling bind.
 * The RecyclerView is bound as a plain widget; nothing here sets its adapter or layout manager.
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
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentDraftSettingsViewOrderBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final CircularProgressIndicator progress;
    public final RecyclerView recyclerView;
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentDraftSettingsViewOrderBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, CircularProgressIndicator circularProgressIndicator, RecyclerView recyclerView, FantasyCollapsibleToolbar fantasyCollapsibleToolbar) {
        this.rootView = coordinatorLayout;
        this.appbar = appBarLayout;
        this.progress = circularProgressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = fantasyCollapsibleToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDraftSettingsViewOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null because addView is called on it. Inflating with
     * attachToRoot false makes inflate return the layout root that bind casts.
     */
    public static FragmentDraftSettingsViewOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_draft_settings_view_order, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDraftSettingsViewOrderBinding bind(View view) {
        // The four lookups run in a fixed order, and i names the one in progress, so only the
        // first missing id is reported.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            i = R.id.progress;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
            if (circularProgressIndicator != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (fantasyCollapsibleToolbar != null) {
                        // Reached only when all four views exist. The cast fails with
                        // ClassCastException unless the root is a CoordinatorLayout.
                        return new FragmentDraftSettingsViewOrderBinding((CoordinatorLayout) view, appBarLayout, circularProgressIndicator, recyclerView, fantasyCollapsibleToolbar);
                    }
                }
            }
        }
        // For a missing recycler_view, for example, i is R.id.recycler_view and the message ends
        // in id/recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
