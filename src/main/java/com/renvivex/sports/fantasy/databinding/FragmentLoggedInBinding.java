/*
 * Gives typed access to the logged-in shell layout: a CoordinatorLayout root containing the main
 * content column, the navigation host, a divider, the bottom navigation inside its container, and
 * a toast view. Callers obtain an instance through inflate, which inflates the layout and
 * optionally attaches it, or through bind on an already inflated root. bind resolves all six
 * children in a fixed order and aborts at the first one absent. The fields are final and public
 * apart from the root, which is exposed through getRoot.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.FantasyToastView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentLoggedInBinding implements ViewBinding {

    @NonNull
    public final FrameLayout bottomNavContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FantasyToastView toast;

    private FragmentLoggedInBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout, @NonNull BottomNavigationView bottomNavigationView, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull FantasyToastView fantasyToastView) {
        this.rootView = coordinatorLayout;
        this.bottomNavContainer = frameLayout;
        this.bottomNavigation = bottomNavigationView;
        this.divider = view;
        this.mainContent = linearLayout;
        this.navHostFragment = fragmentContainerView;
        this.toast = fantasyToastView;
    }

    @NonNull
    public static FragmentLoggedInBinding bind(@NonNull View view) {
        String strConcat;
        // i is reassigned before each lookup so the thrown message names the first absent view; if
        // bottom_navigation and divider were both missing, only bottom_navigation would be
        // reported, because the nested checks stop there.
        int i = R.id.bottom_nav_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom_nav_container);
        if (frameLayout != null) {
            i = R.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
            if (bottomNavigationView != null) {
                i = R.id.divider;
                // The divider is kept as a plain View, so no cast is made and a view of any type
                // with that id is accepted.
                View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.divider);
                if (viewFindChildViewById != null) {
                    i = R.id.main_content;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_content);
                    if (linearLayout != null) {
                        i = R.id.nav_host_fragment;
                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment);
                        if (fragmentContainerView != null) {
                            i = R.id.toast;
                            FantasyToastView fantasyToastView = (FantasyToastView) ViewBindings.findChildViewById(view, R.id.toast);
                            if (fantasyToastView != null) {
                                // The root is cast only when all six lookups succeed; a root that
                                // is not a CoordinatorLayout throws ClassCastException instead.
                                return new FragmentLoggedInBinding((CoordinatorLayout) view, frameLayout, bottomNavigationView, viewFindChildViewById, linearLayout, fragmentContainerView, fantasyToastView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @NonNull
    public static FragmentLoggedInBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLoggedInBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only to derive layout params. Attaching with addView afterwards
        // keeps the inflated root as the value handed to bind, and requires a non-null parent when
        // z is true.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_logged_in, viewGroup, false);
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
