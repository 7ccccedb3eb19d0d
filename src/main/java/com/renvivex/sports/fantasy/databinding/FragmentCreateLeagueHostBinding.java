/*
 * Inflates the league-creation host layout and binds its app bar, collapsible toolbar and
 * ViewPager2 by id. Both inflate overloads end in bind, which checks each view in turn and throws,
 * naming the first missing id. The root CoordinatorLayout is returned by getRoot and also exposed
 * as content.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCreateLeagueHostBinding implements ViewBinding {
    public final AppBarLayout appbar;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final CoordinatorLayout content;
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;
    public final ViewPager2 viewPager;

    private FragmentCreateLeagueHostBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appbar, CoordinatorLayout content, FantasyCollapsibleToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = coordinatorLayout;
        this.appbar = appbar;
        this.content = content;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCreateLeagueHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view manually, so the returned binding
     * always wraps the layout root; parent must be non-null when attachToParent is true.
     */
    public static FragmentCreateLeagueHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_league_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous null check, and id tracks the id being tried.
     */
    public static FragmentCreateLeagueHostBinding bind(View rootView) {
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            // Cast only after appbar is found; a root of another type throws ClassCastException.
            CoordinatorLayout content = (CoordinatorLayout) rootView;
            id = R.id.toolbar;
            FantasyCollapsibleToolbar toolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                if (viewPager != null) {
                    return new FragmentCreateLeagueHostBinding(content, appbar, content, toolbar, viewPager);
                }
            }
        }
        // For example, if view_pager is missing, id still holds R.id.view_pager, so the message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
