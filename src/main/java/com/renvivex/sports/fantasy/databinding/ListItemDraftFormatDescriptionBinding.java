/*
 * Binds the list_item_draft_format_description layout, whose LinearLayout root is also exposed as
 * the container field. There are no child lookups: inflate inflates without attaching, adds the
 * root to the parent on request, and bind rejects null and casts the root.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftFormatDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as the root, so container and getRoot return one view.
     */
    @NonNull
    public final LinearLayout container;

    private ListItemDraftFormatDescriptionBinding(@NonNull LinearLayout rootView,
                                                  @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDraftFormatDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no parent layout params and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDraftFormatDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params, and addView
        // below attaches when requested.
        View root = inflater.inflate(R.layout.list_item_draft_format_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDraftFormatDescriptionBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here, and the same object
        // then fills both constructor arguments.
        LinearLayout container = (LinearLayout) rootView;
        return new ListItemDraftFormatDescriptionBinding((LinearLayout) rootView, container);
    }
}
