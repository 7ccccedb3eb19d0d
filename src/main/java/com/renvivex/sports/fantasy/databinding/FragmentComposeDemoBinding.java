/*
 * Binds the Compose demo layout. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up the app bar, a ComposeView and the collapsible toolbar. It also exposes the
 * root a second time as content, which needs no lookup. The constructor is private, so every
 * binding comes from bind, and bind throws before building one if any looked-up view is missing.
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

public final class FragmentComposeDemoBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ComposeView composeView;
    /**
     * Not found by id. bind sets it to the root itself, so content and getRoot always return the
     * same CoordinatorLayout.
     */
    public final CoordinatorLayout content;
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentComposeDemoBinding(CoordinatorLayout rootView, AppBarLayout appbar, ComposeView composeView, CoordinatorLayout content, FantasyCollapsibleToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.composeView = composeView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentComposeDemoBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned root stays detached and takes default layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so that the inflater returns the layout's root for bind. The parent
     * only supplies layout parameters, and addView attaches afterwards if asked, which needs
     * parent to be non-null.
     */
    public static FragmentComposeDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compose_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentComposeDemoBinding bind(View rootView) {
        // id records the lookup in progress; if compose_view is missing, the message names
        // compose_view and the toolbar is never searched.
        int id = R.id.appbar;
        AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbar != null) {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                // The root doubles as content. It needs no id, so it cannot fail and leaves id
                // untouched, and a missing toolbar still reports R.id.toolbar.
                CoordinatorLayout content = (CoordinatorLayout) rootView;
                id = R.id.toolbar;
                FantasyCollapsibleToolbar toolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The same root appears twice, as rootView and as content, and both casts
                    // require it to be a CoordinatorLayout.
                    return new FragmentComposeDemoBinding((CoordinatorLayout) rootView, appbar, composeView, content, toolbar);
                }
            }
        }
        // The resource name, in package:type/entry form, makes the failure message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
