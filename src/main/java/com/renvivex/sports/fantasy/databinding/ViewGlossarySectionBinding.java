/*
 * Binds the view_glossary_section layout, rooted in a ConstraintLayout, to four typed children.
 * inflate builds the tree and passes its root to bind. bind looks each child up by id in a fixed
 * order, then calls the private constructor. If any lookup fails, it throws naming that id, so a
 * returned binding has no null field.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ViewGlossarySectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * header is a TextView and headerContainer a separate FrameLayout, each with its own id, so
     * the text and its wrapper are distinct references.
     */
    @NonNull
    public final TextView header;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final LinearLayout itemsContainer;

    /**
     * A second LinearLayout, distinct from itemsContainer; bind looks up items_container_2
     * separately, and both must exist.
     */
    @NonNull
    public final LinearLayout itemsContainer2;

    private ViewGlossarySectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
            @NonNull FrameLayout headerContainer, @NonNull LinearLayout itemsContainer,
            @NonNull LinearLayout itemsContainer2) {
        this.rootView = rootView;
        this.header = header;
        this.headerContainer = headerContainer;
        this.itemsContainer = itemsContainer;
        this.itemsContainer2 = itemsContainer2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlossarySectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlossarySectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the layout's own view; addView below does
        // any attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_glossary_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGlossarySectionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. For example, if header and header_container are found but
        // items_container is not, id is R.id.items_container and items_container_2 is skipped.
        missingId: {
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_container;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.items_container;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            id = R.id.items_container_2;
            LinearLayout itemsContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ViewGlossarySectionBinding((ConstraintLayout) rootView, header,
                    headerContainer, itemsContainer, itemsContainer2);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
