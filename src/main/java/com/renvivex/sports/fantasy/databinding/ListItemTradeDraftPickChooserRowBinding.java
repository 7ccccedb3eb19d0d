/*
 * Binds the draft pick chooser row layout, whose root is a CheckableLayout with one required
 * CheckedTextView child. The inflate overloads inflate the layout and hand the root to bind, so
 * both routes end in the same lookup and checks.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.CheckableLayout;

public final class ListItemTradeDraftPickChooserRowBinding implements ViewBinding {
    @NonNull
    private final CheckableLayout rootView;
    @NonNull
    public final CheckedTextView title;

    private ListItemTradeDraftPickChooserRowBinding(@NonNull CheckableLayout rootView, @NonNull CheckedTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CheckableLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTradeDraftPickChooserRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTradeDraftPickChooserRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_trade_draft_pick_chooser_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTradeDraftPickChooserRowBinding bind(@NonNull View rootView) {
        // findChildViewById searches below rootView, so the title must be a descendant and not the
        // root itself. If it is absent, the exception message gives the id's full resource name in
        // package:type/name form.
        CheckedTextView title = (CheckedTextView) ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title)));
        }
        // The cast assumes the layout's root is a CheckableLayout; any other root type throws
        // ClassCastException here.
        return new ListItemTradeDraftPickChooserRowBinding((CheckableLayout) rootView, title);
    }
}
