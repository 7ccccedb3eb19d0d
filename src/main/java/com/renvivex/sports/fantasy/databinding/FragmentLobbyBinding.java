/*
 * Wraps the lobby layout, a CoordinatorLayout holding an app bar, a RecyclerView and a collapsible
 * toolbar, so callers reach those views through typed fields instead of repeated lookups. Both
 * inflate overloads funnel into bind. bind resolves each child by id once and either returns a
 * fully populated binding or throws. The fields are final and set only by the private constructor,
 * so a binding never exists with one of these views missing.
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

public final class FragmentLobbyBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentLobbyBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView, @NonNull FantasyCollapsibleToolbar fantasyCollapsibleToolbar) {
        this.rootView = coordinatorLayout;
        this.appbar = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = fantasyCollapsibleToolbar;
    }

    @NonNull
    public static FragmentLobbyBinding bind(@NonNull View view) {
        String strConcat;
        // i holds the id currently being looked up, so when a lookup returns null the message
        // names the first missing view; for example, with the app bar present but the list absent,
        // i is R.id.recycler_view when control falls through to the throw.
        int i = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarLayout != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                i = R.id.toolbar;
                FantasyCollapsibleToolbar fantasyCollapsibleToolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (fantasyCollapsibleToolbar != null) {
                    // The root is cast to CoordinatorLayout only after all three children are
                    // found, so a root of another type throws ClassCastException here rather than
                    // the missing-view error.
                    return new FragmentLobbyBinding((CoordinatorLayout) view, appBarLayout, recyclerView, fantasyCollapsibleToolbar);
                }
            }
        }
        strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @NonNull
    public static FragmentLobbyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLobbyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and
        // inflate returns the new root rather than the parent, which bind needs. Attaching is then
        // done by hand, so a null parent with z true fails in addView.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_lobby, viewGroup, false);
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
