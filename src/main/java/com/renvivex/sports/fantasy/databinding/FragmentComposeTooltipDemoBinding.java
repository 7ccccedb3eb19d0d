/*
 * Binds the tooltip demo layout built with Compose. inflate creates the tree from that layout, and
 * bind looks up the app bar, a ComposeView and the collapsible toolbar beneath its root. bind also
 * stores the root a second time under the name content. A binding is built only when all three
 * lookups succeed; otherwise bind throws with the name of the first missing view.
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

public final class FragmentComposeTooltipDemoBinding implements ViewBinding {
    public final AppBarLayout appbar;
    public final ComposeView composeView;
    /**
     * Always the same object as the root. bind assigns it by casting the root, not through an id
     * lookup, so it can never be reported missing.
     */
    public final CoordinatorLayout content;
    /**
     * Private and returned by getRoot, as ViewBinding requires.
     */
    private final CoordinatorLayout rootView;
    public final FantasyCollapsibleToolbar toolbar;

    private FragmentComposeTooltipDemoBinding(CoordinatorLayout rootView, AppBarLayout appbar, ComposeView composeView, CoordinatorLayout content, FantasyCollapsibleToolbar toolbar) {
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

    /**
     * Inflates with no parent and no attachment; the caller must add getRoot to a container
     * itself.
     */
    public static FragmentComposeTooltipDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false gives the root its parent's layout parameters while
     * the inflater still returns the root and not the parent. The explicit addView needs a
     * non-null parent.
     */
    public static FragmentComposeTooltipDemoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compose_tooltip_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentComposeTooltipDemoBinding bind(View rootView) {
        // Checks run in the order appbar, compose_view, toolbar, and id is updated before each. If
        // appbar is absent, id stays R.id.appbar and the other two are never looked up.
        int id = R.id.appbar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appBarLayout != null) {
            id = R.id.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
            if (composeView != null) {
                // Cast before the toolbar check; if the root is not a CoordinatorLayout,
                // ClassCastException comes from here rather than the missing-view message.
                CoordinatorLayout content = (CoordinatorLayout) rootView;
                id = R.id.toolbar;
                FantasyCollapsibleToolbar toolbar = (FantasyCollapsibleToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // Reached only with all three views present; the root is passed twice, as
                    // rootView and content.
                    return new FragmentComposeTooltipDemoBinding((CoordinatorLayout) rootView, appBarLayout, composeView, content, toolbar);
                }
            }
        }
        // Any failed lookup lands here, and its integer id is turned into the package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException names the first missing view, so a layout without a required id
        // fails at bind time and not later on field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
