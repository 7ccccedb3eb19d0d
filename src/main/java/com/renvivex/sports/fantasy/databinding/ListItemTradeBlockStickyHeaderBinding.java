/*
 * Wraps the inflated trade-block sticky header layout, whose root is a DataTableItemFrameLayout
 * holding one required TextView. Callers either inflate the layout through the inflate overloads,
 * which end in bind, or call bind on a view that already exists. bind looks the TextView up by id
 * and throws a NullPointerException naming the missing id if it is absent.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemTradeBlockStickyHeaderBinding implements ViewBinding {
    @NonNull
    private final DataTableItemFrameLayout rootView;
    @NonNull
    public final TextView tradeBlockLeftColumnHeader;

    private ListItemTradeBlockStickyHeaderBinding(@NonNull DataTableItemFrameLayout rootView, @NonNull TextView tradeBlockLeftColumnHeader) {
        this.rootView = rootView;
        this.tradeBlockLeftColumnHeader = tradeBlockLeftColumnHeader;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DataTableItemFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTradeBlockStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTradeBlockStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_trade_block_sticky_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTradeBlockStickyHeaderBinding bind(@NonNull View rootView) {
        TextView tradeBlockLeftColumnHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.trade_block_left_column_header);
        if (tradeBlockLeftColumnHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.trade_block_left_column_header)));
        }
        return new ListItemTradeBlockStickyHeaderBinding((DataTableItemFrameLayout) rootView, tradeBlockLeftColumnHeader);
    }
}
