/*
 * Gives typed access to the logged-out shell layout, which has the same set of views as the
 * logged-in one: a CoordinatorLayout root, a content column, a navigation host, a divider, a
 * bottom navigation bar in its container and a toast view. bind looks up the views under the root
 * by id in a fixed order, returning a binding only if all six are present. The inflate overloads
 * produce the root from the fragment_logged_out layout and hand it to bind. The binding holds view
 * references only and keeps no other state.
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

public final class FragmentLoggedOutBinding implements ViewBinding {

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

    private FragmentLoggedOutBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout, @NonNull BottomNavigationView bottomNavigationView, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull FragmentContainerView fragmentContainerView, @NonNull FantasyToastView fantasyToastView) {
        this.rootView = coordinatorLayout;
        this.bottomNavContainer = frameLayout;
        this.bottomNavigation = bottomNavigationView;
        this.divider = view;
        this.mainContent = linearLayout;
        this.navHostFragment = fragmentContainerView;
        this.toast = fantasyToastView;
    }

    @NonNull
    public static FragmentLoggedOutBinding bind(@NonNull View view) {
        String strConcat;
        // Tracking the current id in i lets a single throw at the end report which view was
        // missing; for example, a layout lacking only the toast leaves i at R.id.toast after the
        // other five lookups succeed.
        int i = R.id.bottom_nav_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.bottom_nav_container);
        if (frameLayout != null) {
            i = R.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
            if (bottomNavigationView != null) {
                i = R.id.divider;
                // Declared as a plain View, the divider needs no cast, so its widget type in the
                // layout may change without touching this class.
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
                                // The view passed in becomes the root and must be a
                                // CoordinatorLayout, otherwise the cast throws ClassCastException.
                                return new FragmentLoggedOutBinding((CoordinatorLayout) view, frameLayout, bottomNavigationView, viewFindChildViewById, linearLayout, fragmentContainerView, fantasyToastView);
                            }
                        }
                    }
                }
            }
        }
        strConcat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @NonNull
    public static FragmentLoggedOutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentLoggedOutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the new root itself, which bind needs, while
        // the parent still supplies layout params. When z is true the root is then added by hand,
        // which needs a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_logged_out, viewGroup, false);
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
