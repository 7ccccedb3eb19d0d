/*
 * Binds the roster-management layout: a CoordinatorLayout root with an app bar, a collapsible
 * toolbar, a circular progress indicator and a RecyclerView. bind finds three children in order,
 * casts the root, then finds the toolbar, and throws on the first view that is absent. The root
 * ends up in both the private rootView and the public root field. inflate inflates the layout and
 * delegates to bind.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentManageRosterBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same CoordinatorLayout as rootView, so root and getRoot() are interchangeable.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentManageRosterBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout coordinatorLayout2, @NonNull FantasyCollapsibleToolbar fantasyCollapsibleToolbar) {
        this.rootView = coordinatorLayout;
        this.appbar = appBarLayout;
        this.progress = circularProgressIndicator;
        this.recyclerView = recyclerView;
        this.root = coordinatorLayout2;
        this.toolbar = fantasyCollapsibleToolbar;
    }

    @NonNull
    public static FragmentManageRosterBinding bind(@NonNull View view) {
        String strConcat;
        // i names the id under lookup so the single throw can report it; with appbar and progress
        // present but the list absent, the message ends with the resource name of
        // R.id.recycler_view.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            i = R.id.progress;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress);
            if (circularProgressIndicator != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    // The root is cast before the toolbar lookup, so a root of the wrong type
                    // throws ClassCastException even when the toolbar is also missing.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                    i = R.id.toolbar;
                    FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (fantasyCollapsibleToolbar != null) {
                        // coordinatorLayout is passed twice, filling rootView and root with the
                        // same object.
                        return new FragmentManageRosterBinding(coordinatorLayout, appBarLayout, circularProgressIndicator, recyclerView, coordinatorLayout, fantasyCollapsibleToolbar);
                    }
                }
            }
        }
        strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @NonNull
    public static FragmentManageRosterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentManageRosterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot false returns the inflated root for bind while still letting the parent
        // shape its layout params; z true then requires a non-null parent for addView.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_manage_roster, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
