/*
 * Shows a team's name in a dropdown row: createViewHolder wraps the row view, and bind writes the
 * name into its dropdown_text TextView.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.view.View
import android.widget.TextView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.adapter.ObjectAdapter

internal class SelectTeamBinder : ObjectAdapter.ViewHolderBinder<MatchupHistory.Team>, ObjectAdapter.ViewHolderProvider {
    class TeamViewHolder(itemView: View?) : ObjectAdapter.ViewHolder {
        var teamName = itemView?.findViewById<TextView>(R.id.dropdown_text)
    }

    override fun bind(viewHolder: ObjectAdapter.ViewHolder, item: MatchupHistory.Team) {
        // Holders of any other type are left untouched.
        if (viewHolder is TeamViewHolder && item != null) {
            viewHolder.teamName?.text = item.name
        }
    }

    override fun createViewHolder(view: View, viewType: Int): TeamViewHolder {
        return TeamViewHolder(view)
    }
}
