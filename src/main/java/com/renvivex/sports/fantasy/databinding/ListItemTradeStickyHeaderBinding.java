/*
 * Binds the trade sticky header layout: a DataTableItemFrameLayout root with a LinearLayout stat
 * column and a header title TextView. The inflate overloads create the view tree and pass its root
 * to bind. bind finds both children, throws a NullPointerException naming the first id it cannot
 * find, and wraps the views in an immutable binding.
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

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemTradeStickyHeaderBinding implements ViewBinding {
    @NonNull
    private final DataTableItemFrameLayout rootView;

    @NonNull
    public final LinearLayout dataTableStatCol;

    @NonNull
    public final TextView headerTitle;

    private ListItemTradeStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView, @NonNull LinearLayout dataTableStatCol, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.dataTableStatCol = dataTableStatCol;
        this.headerTitle = headerTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DataTableItemFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTradeStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTradeStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // attachToParent true with a null parent makes the addView below throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.list_item_trade_sticky_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTradeStickyHeaderBinding bind(@NonNull View rootView) {
        // The stat column is checked before the title, so when both are missing the message names
        // data_table_stat_col.
        LinearLayout dataTableStatCol = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.data_table_stat_col);
        if (dataTableStatCol == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.data_table_stat_col)));
        }
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_title);
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_title)));
        }
        // The root is cast without a check, so bind needs a view whose root is a
        // DataTableItemFrameLayout.
        return new ListItemTradeStickyHeaderBinding((DataTableItemFrameLayout) rootView, dataTableStatCol, headerTitle);
    }
}
