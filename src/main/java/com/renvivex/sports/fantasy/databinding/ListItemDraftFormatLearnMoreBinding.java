/*
 * Binds the list_item_draft_format_learn_more layout, whose LinearLayout root doubles as the
 * container field and holds a required FrameLayout child with id text_container. inflate inflates
 * without attaching, adds the root to the parent only when asked, and calls bind. bind casts the
 * root before looking up text_container and throws a NullPointerException naming that id if the
 * child is absent, so a returned binding always has both fields set.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemDraftFormatLearnMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root, so container and getRoot return one view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout textContainer;

    private ListItemDraftFormatLearnMoreBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout container, @NonNull FrameLayout textContainer) {
        this.rootView = rootView;
        this.container = container;
        this.textContainer = textContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDraftFormatLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDraftFormatLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.list_item_draft_format_learn_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDraftFormatLearnMoreBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a root that is not a LinearLayout throws
        // ClassCastException ahead of any missing-id error.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        missingId:
        {
            // text_container is the only lookup, so any failure message names R.id.text_container.
            id = R.id.text_container;
            FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            // The root is passed both as rootView and as container.
            return new ListItemDraftFormatLearnMoreBinding((LinearLayout) rootView, container, textContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
