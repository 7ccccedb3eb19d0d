/*
 * Binds the common popup list item layout, whose root is itself a CheckedTextView and which
 * requires no child views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvivex.sports.fantasy.R;

public final class PopupListItemCommon1Binding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * This field refers to the same view as rootView; bind passes the root for both, so no child
     * lookup happens here.
     */
    @NonNull
    public final CheckedTextView title;

    private PopupListItemCommon1Binding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CheckedTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupListItemCommon1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupListItemCommon1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_list_item_common_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupListItemCommon1Binding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // "rootView" before the cast and constructor run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException; a CheckedTextView root always binds
        // because no child ids are required.
        return new PopupListItemCommon1Binding((CheckedTextView) rootView, (CheckedTextView) rootView);
    }
}
