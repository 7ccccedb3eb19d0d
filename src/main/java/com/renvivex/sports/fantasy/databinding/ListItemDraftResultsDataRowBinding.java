/*
 * Binds one draft-results row, a LinearLayout holding an indicator view and four text views for
 * player name, position and team, round number and team name. Both inflate overloads create the
 * row from its layout and pass the root to bind. bind resolves the five children in a fixed order
 * and builds the binding only when all are found. The first child that is missing aborts the bind
 * with a NullPointerException that names its id.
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

public final class ListItemDraftResultsDataRowBinding implements ViewBinding {
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView playerName;
    @NonNull
    public final TextView playerPositionTeam;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView roundNumber;
    @NonNull
    public final TextView teamName;

    private ListItemDraftResultsDataRowBinding(@NonNull LinearLayout rootView, @NonNull View indicator, @NonNull TextView playerName, @NonNull TextView playerPositionTeam, @NonNull TextView roundNumber, @NonNull TextView teamName) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.playerName = playerName;
        this.playerPositionTeam = playerPositionTeam;
        this.roundNumber = roundNumber;
        this.teamName = teamName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemDraftResultsDataRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the row gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemDraftResultsDataRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here, so the inflater only uses the parent to build layout
        // params. The optional addView below does the attaching, and it needs a non-null viewGroup
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.list_item_draft_results_data_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ListItemDraftResultsDataRowBinding bind(@NonNull View view) {
        // Lookups run in the order indicator, player_name, player_position_team, round_number,
        // team_name, and i is updated before each one. If player_name and round_number were both
        // absent, the message would name player_name, because the search stops at the first null.
        int i = R.id.indicator;
        // The indicator is kept as a plain View with no cast, so any view type with this id is
        // accepted.
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.player_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.player_position_team;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.round_number;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        i = R.id.team_name;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView4 != null) {
                            // The root must be a LinearLayout or this cast throws
                            // ClassCastException.
                            return new ListItemDraftResultsDataRowBinding((LinearLayout) view, findChildViewById, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message, such
        // as the package, type and entry for R.id.team_name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
