/*
 * Binds one game-log data-table row: a DataTableItemFrameLayout root that holds a ripple view, a
 * stat-column LinearLayout and opponent and period text views. Both inflate overloads inflate the
 * row layout and pass the root to bind. bind resolves the four children in a fixed order and
 * builds the binding only if all exist. Otherwise it throws, naming the first missing id.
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

public final class ListItemGamelogRowBinding implements ViewBinding {
    @NonNull
    public final View selvimexRippleViewId;
    @NonNull
    public final LinearLayout dataTableStatCol;
    @NonNull
    public final TextView opponent;
    @NonNull
    public final TextView period;
    @NonNull
    private final DataTableItemFrameLayout rootView;

    private ListItemGamelogRowBinding(@NonNull DataTableItemFrameLayout rootView, @NonNull View selvimexRippleViewId, @NonNull LinearLayout dataTableStatCol, @NonNull TextView opponent, @NonNull TextView period) {
        this.rootView = rootView;
        this.selvimexRippleViewId = selvimexRippleViewId;
        this.dataTableStatCol = dataTableStatCol;
        this.opponent = opponent;
        this.period = period;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DataTableItemFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemGamelogRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, leaving the row detached and without parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemGamelogRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params, since attach is false here. The later addView
        // requires a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.list_item_gamelog_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemGamelogRowBinding bind(@NonNull View view) {
        // The order is selvimex_ripple_view_id, data_table_stat_col, opponent, period, and i is
        // updated before each lookup. For example, if data_table_stat_col is missing, the search
        // stops and the message names that id.
        int i = R.id.selvimex_ripple_view_id;
        // The ripple view is kept as a plain View with no cast, so any view type under this id is
        // accepted.
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.data_table_stat_col;
            // The stat column is cast to LinearLayout, so a view of another type under this id
            // throws ClassCastException.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.opponent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.period;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        // The root must be a DataTableItemFrameLayout, or this cast throws
                        // ClassCastException.
                        return new ListItemGamelogRowBinding((DataTableItemFrameLayout) view, findChildViewById, linearLayout, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
