/*
 * Wraps the invite-owners layout in an object with typed fields for its toolbar and floating
 * action button. inflate builds the tree from R.layout.activity_invite_owners and passes it to
 * bind. bind finds each child by id, in order, and builds the object through the private
 * constructor. A missing child makes bind throw.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvivex.sports.fantasy.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_invite_owners.
 */
public final class ActivityInviteOwnersBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot as its concrete CoordinatorLayout type.
     */
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;
    public final FloatingActionButton fab;

    private ActivityInviteOwnersBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, FloatingActionButton fab) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.fab = fab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityInviteOwnersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInviteOwnersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to give the root proper layout params; when attachToParent is true,
        // the next step adds the root to parent, which must then not be null.
        View root = inflater.inflate(R.layout.activity_invite_owners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInviteOwnersBinding bind(View rootView) {
        int id;
        // The first lookup to return null breaks out with id still naming that view. With a
        // toolbar but no fab, id ends as R.id.fab.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails here with ClassCastException.
            return new ActivityInviteOwnersBinding((CoordinatorLayout) rootView, toolbar, fab);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
