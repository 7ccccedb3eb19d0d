/*
 * Binds a sticky header row for the game-log data table. It holds the same ripple view, stat
 * column, opponent and period fields as the plain game-log row, plus a Space and a year text view.
 * Both inflate overloads inflate the sticky-header layout and pass the root to bind. bind resolves
 * all six children in a fixed order and builds the binding only when every one is present. The
 * first missing child makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.renvivex.sports.fantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;

public final class ListItemGamelogStickyHeaderRowBinding implements ViewBinding {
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
    @NonNull
    public final Space space;
    @NonNull
    public final TextView year;

    private ListItemGamelogStickyHeaderRowBinding(@NonNull DataTableItemFrameLayout rootView, @NonNull View selvimexRippleViewId, @NonNull LinearLayout dataTableStatCol, @NonNull TextView opponent, @NonNull TextView period, @NonNull Space space, @NonNull TextView year) {
        this.rootView = rootView;
        this.selvimexRippleViewId = selvimexRippleViewId;
        this.dataTableStatCol = dataTableStatCol;
        this.opponent = opponent;
        this.period = period;
        this.space = space;
        this.year = year;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DataTableItemFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemGamelogStickyHeaderRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the row is detached and has no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemGamelogStickyHeaderRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is forced to false, and the parent only provides layout params. If attachToParent
        // is true, viewGroup must not be null, because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.list_item_gamelog_sticky_header_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemGamelogStickyHeaderRowBinding bind(@NonNull View view) {
        // Six lookups run in the order selvimex_ripple_view_id, data_table_stat_col, opponent,
        // period, space, year, and i is set before each one. If both space and year were absent,
        // the message would name space, because the first null stops the search.
        int i = R.id.selvimex_ripple_view_id;
        // The ripple view stays an uncast View, so its id may belong to any view type.
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.data_table_stat_col;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.opponent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.period;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.space;
                        // space must be a Space widget, or the cast throws ClassCastException. It
                        // is required like the other children, so a layout without it cannot be
                        // bound.
                        Space space = (Space) ViewBindings.findChildViewById(view, i);
                        if (space != null) {
                            i = R.id.year;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // Every child lookup has succeeded by this point, and the root
                                // must be a DataTableItemFrameLayout for the cast to pass.
                                return new ListItemGamelogStickyHeaderRowBinding((DataTableItemFrameLayout) view, findChildViewById, linearLayout, textView, textView2, space, textView3);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the id left in i, so it always names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
