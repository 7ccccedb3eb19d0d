/*
 * Gives typed fields for the views of the activity_add_player layout, so callers need no
 * findViewById lookups. inflate creates the layout and hands its root to bind. bind searches for
 * each required child by id in a fixed order and either returns a fully populated binding or
 * throws.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAddPlayerBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FragmentContainerView addPlayerContent;

    public final FrameLayout progressBar;

    public final MaterialToolbar toolbar;

    /**
     * Held as a nested binding over the toolbar_buttons subview rather than as a plain View.
     */
    public final ToolbarSubmitButtonBinding toolbarButtons;

    private ActivityAddPlayerBinding(CoordinatorLayout rootView,
            FragmentContainerView addPlayerContent, FrameLayout progressBar,
            MaterialToolbar toolbar, ToolbarSubmitButtonBinding toolbarButtons) {
        this.rootView = rootView;
        this.addPlayerContent = addPlayerContent;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarButtons = toolbarButtons;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityAddPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops LayoutInflater from attaching the view, while a non-null parent
        // still supplies layout params for root. Attaching is then left to addView.
        View root = inflater.inflate(R.layout.activity_add_player, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddPlayerBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. For example, if progress_bar is absent, id stays R.id.progress_bar and the
        // toolbar is never searched.
        missingId: {
            id = R.id.add_player_content;
            FragmentContainerView addPlayerContent = ViewBindings.findChildViewById(rootView, id);
            if (addPlayerContent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_buttons;
            View toolbarButtons = ViewBindings.findChildViewById(rootView, id);
            if (toolbarButtons == null) {
                break missingId;
            }
            // Any exception from binding the nested layout propagates as is and does not pass
            // through the missing-id message below.
            ToolbarSubmitButtonBinding binding_toolbarButtons = ToolbarSubmitButtonBinding.bind(toolbarButtons);

            // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
            return new ActivityAddPlayerBinding((CoordinatorLayout) rootView, addPlayerContent,
                    progressBar, toolbar, binding_toolbarButtons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
