/*
 * Binds one roster team header row by loading the team logo and filling in the name, owners and
 * record text from the item. If the team is not locked, the dropdown, the name and the owners each
 * report SHOW_TEAMS to the callbacks with a null payload. If it is locked, the dropdown is hidden.
 * The bottom spacer depends on whether the row is the user's own team.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.databinding.ViewRosterTeamBinding
import com.renvivex.sports.fantasy.ui.roster.RosterActionClickedType
import com.renvivex.sports.fantasy.ui.roster.RosterAdapterCallbacks
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem

class RosterTeamComponentViewHolder(
    val rosterTeamBinding: ViewRosterTeamBinding,
    val lockTeam: Boolean,
    val callbacks: RosterAdapterCallbacks
) :
    RecyclerView.ViewHolder(rosterTeamBinding.root) {
    fun bind(item: RosterViewItem.RosterTeamComponent) {
        // lockTeam is fixed for the holder's lifetime, so every rebind takes the same branch; when
        // locked, no listeners are attached, so taps on name or owners do nothing.
        if (lockTeam) {
            rosterTeamBinding.dropdown.visibility = View.GONE
        } else {
            rosterTeamBinding.dropdown.setOnClickListener {
                callbacks.onActionClicked(RosterActionClickedType.SHOW_TEAMS, null)
            }
            rosterTeamBinding.name.setOnClickListener {
                callbacks.onActionClicked(RosterActionClickedType.SHOW_TEAMS, null)
            }
            rosterTeamBinding.owners.setOnClickListener {
                callbacks.onActionClicked(RosterActionClickedType.SHOW_TEAMS, null)
            }
        }

        // Glide loads teamLogo asynchronously into the logo view, using the root view's context.
        Glide.with(rosterTeamBinding.root.context).load(item.rosterTeam.teamLogo).into(rosterTeamBinding.logo)
        rosterTeamBinding.name.text = item.rosterTeam.teamName
        rosterTeamBinding.owners.text = item.rosterTeam.owners
        rosterTeamBinding.standings.text = item.rosterTeam.record

        // The spacer is removed for the user's own team (isMyTeam true) and shown for every other
        // team.
        rosterTeamBinding.bottomSpacer.visibility = if (item.isMyTeam) View.GONE else View.VISIBLE
    }
}
