/*
 * Binds the draft pick row layout: a LinearLayout root and a required TextView with id title.
 * inflate without a parent delegates with a null parent and attachToParent false, then bind
 * resolves the child and wraps both views.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;

public final class ListItemTradeDraftPickRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    private ListItemTradeDraftPickRowBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTradeDraftPickRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTradeDraftPickRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed here while attachment is still false, so the inflater uses parent only
        // to create layout params. The view is then attached once, through addView, and only when
        // requested.
        View root = inflater.inflate(R.layout.list_item_trade_draft_pick_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTradeDraftPickRowBinding bind(@NonNull View rootView) {
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
        // A null result means the layout has no descendant with that id, and binding stops with a
        // NullPointerException instead of returning a partly filled object.
        if (title == null)
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));

        return new ListItemTradeDraftPickRowBinding((LinearLayout) rootView, title);
    }
}
