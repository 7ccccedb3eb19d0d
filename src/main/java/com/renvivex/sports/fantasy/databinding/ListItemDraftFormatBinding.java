/*
 * Binds the list_item_draft_format layout, whose FrameLayout root also serves as the container
 * field and holds a required ListItemTwoLineIcon24dp child with id team_info. Both inflate
 * overloads inflate without attaching, add the root to the parent on request, and hand it to bind.
 * bind casts the root first and then looks up team_info, throwing a NullPointerException naming
 * that id if it is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.view.ListItemTwoLineIcon24dp;

public final class ListItemDraftFormatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as the root, so container and getRoot return one view.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ListItemTwoLineIcon24dp teamInfo;

    private ListItemDraftFormatBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout container, @NonNull ListItemTwoLineIcon24dp teamInfo) {
        this.rootView = rootView;
        this.container = container;
        this.teamInfo = teamInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDraftFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDraftFormatBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.list_item_draft_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDraftFormatBinding bind(@NonNull View rootView) {
        // This cast runs before the child lookup, so a root that is not a FrameLayout throws
        // ClassCastException even when team_info is also missing.
        FrameLayout container = (FrameLayout) rootView;

        int id;
        missingId:
        {
            // team_info is the only lookup, so any break leads to an error that names
            // R.id.team_info.
            id = R.id.team_info;
            ListItemTwoLineIcon24dp teamInfo = ViewBindings.findChildViewById(rootView, id);
            if (teamInfo == null) {
                break missingId;
            }

            // The same root object is passed twice, once as the root and once as container.
            return new ListItemDraftFormatBinding((FrameLayout) rootView, container, teamInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
