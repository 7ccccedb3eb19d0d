/*
 * Binds a game-log stats item that exposes no child views and keeps only its LinearLayout root.
 * Both inflate overloads inflate the layout and pass it to bind, which checks the root and casts
 * it.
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

public final class ListItemGamelogStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ListItemGamelogStatsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemGamelogStatsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the item stays detached and gets no parent-derived layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemGamelogStatsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false, so the inflater uses the parent only for layout params. The manual
        // addView needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.list_item_gamelog_stats, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemGamelogStatsBinding bind(@NonNull View rootView) {
        // There are no child lookups; a null root throws NullPointerException with the message
        // "rootView", and a root of another type fails the LinearLayout cast.
        if (rootView != null) {
            return new ListItemGamelogStatsBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
