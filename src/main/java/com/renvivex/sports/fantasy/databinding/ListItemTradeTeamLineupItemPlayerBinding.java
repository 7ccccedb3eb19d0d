/*
 * Binds the trade team lineup player row, whose DataTableItemFrameLayout root holds five required
 * children: a plain View, a stat column LinearLayout, a PlayerCell, a roster position TextView and
 * a FrameLayout container. Rows come either from inflate, which inflates the layout and then calls
 * bind, or from bind on an existing root. bind checks the children in the order the constructor
 * takes them and throws a NullPointerException naming the first id not found, so a returned
 * binding always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import selvimex.datatable.widget.DataTableItemFrameLayout;

import com.renvivex.sports.fantasy.R;
import com.renvivex.sports.fantasy.widget.PlayerCell;

public final class ListItemTradeTeamLineupItemPlayerBinding implements ViewBinding {
    /**
     * This field is typed only as View, so callers get no widget-specific methods from it and must
     * cast if they need them.
     */
    @NonNull
    public final View selvimexRippleViewId;

    @NonNull
    public final LinearLayout dataTableStatCol;

    @NonNull
    public final PlayerCell playerCell;

    @NonNull
    public final TextView playerRosterPos;

    /**
     * The root stays private even though the other fields are public; getRoot is the only way to
     * read it.
     */
    @NonNull
    private final DataTableItemFrameLayout rootView;

    @NonNull
    public final FrameLayout tradePlayerContainerView;

    private ListItemTradeTeamLineupItemPlayerBinding(@NonNull DataTableItemFrameLayout rootView, @NonNull View selvimexRippleViewId, @NonNull LinearLayout dataTableStatCol, @NonNull PlayerCell playerCell, @NonNull TextView playerRosterPos, @NonNull FrameLayout tradePlayerContainerView) {
        this.rootView = rootView;
        this.selvimexRippleViewId = selvimexRippleViewId;
        this.dataTableStatCol = dataTableStatCol;
        this.playerCell = playerCell;
        this.playerRosterPos = playerRosterPos;
        this.tradePlayerContainerView = tradePlayerContainerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DataTableItemFrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemTradeTeamLineupItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTradeTeamLineupItemPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets parent supply layout params. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_trade_team_lineup_item_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTradeTeamLineupItemPlayerBinding bind(@NonNull View rootView) {
        // No cast is applied because the field is typed View, so a view of any type carrying this
        // id satisfies the lookup; only a missing id fails.
        View selvimexRippleViewId = ViewBindings.findChildViewById(rootView, R.id.selvimex_ripple_view_id);
        if (selvimexRippleViewId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selvimex_ripple_view_id)));
        }
        LinearLayout dataTableStatCol = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.data_table_stat_col);
        if (dataTableStatCol == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.data_table_stat_col)));
        }
        // PlayerCell comes from the app's widget package, and the cast requires the layout to
        // declare player_cell on that type.
        PlayerCell playerCell = (PlayerCell) ViewBindings.findChildViewById(rootView, R.id.player_cell);
        if (playerCell == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.player_cell)));
        }
        TextView playerRosterPos = (TextView) ViewBindings.findChildViewById(rootView, R.id.player_roster_pos);
        if (playerRosterPos == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.player_roster_pos)));
        }
        FrameLayout tradePlayerContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.trade_player_container_view);
        if (tradePlayerContainerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.trade_player_container_view)));
        }
        return new ListItemTradeTeamLineupItemPlayerBinding((DataTableItemFrameLayout) rootView, selvimexRippleViewId, dataTableStatCol, playerCell, playerRosterPos, tradePlayerContainerView);
    }
}
