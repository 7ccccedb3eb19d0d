/*
 * Wraps the create-league splash layout, whose CoordinatorLayout root holds a toolbar and a
 * RecyclerView and may hold a ViewPager. bind requires the toolbar and the list and throws a
 * NullPointerException naming the first one missing. The pager lookup never makes bind fail.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_create_league_splash.
 */
public final class FragmentCreateLeagueSplashBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    /**
     * Null whenever the bound tree has no view with ID view_pager, so callers must check it before
     * use; the other two fields are never null once bind returns.
     */
    @Nullable
    public final ViewPager viewPager;
    public final RecyclerView recyclerView;

    private FragmentCreateLeagueSplashBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, @Nullable ViewPager viewPager, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateLeagueSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCreateLeagueSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_league_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateLeagueSplashBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Present in only some variants of the layout, so a missing view is allowed.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
            // id is set only for required views; the pager lookup above uses its ID directly, so
            // view_pager can never be the ID named in the exception.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A null viewPager is passed straight through to the constructor; only toolbar and
            // recyclerView were checked.
            return new FragmentCreateLeagueSplashBinding((CoordinatorLayout) rootView, toolbar, viewPager, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
