/*
 * Binds one roster trends card, whose root view is itself a RosterTrendsCardView. Each holder
 * keeps a single RosterTrendsState, creating it on the first bind and refilling it with the new
 * card and team on later binds, then clears the view and binds it to that same object.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionRosterTrendsCardBinding
import com.renvivex.sports.fantasy.widget.apphome.RosterTrendsCardView
import com.renvivex.sports.fantasy.widget.apphome.RosterTrendsState

class RosterTrendsCardViewHolder(private val binding: ListItemSectionRosterTrendsCardBinding) : RecyclerView.ViewHolder(binding.root) {

    private val mRosterTrendsCardView: RosterTrendsCardView
    private var mRosterTrendsState: RosterTrendsState? = null

    init {
        // The cast requires the inflated layout's root to be a RosterTrendsCardView; any other
        // root type throws here.
        mRosterTrendsCardView = itemView as RosterTrendsCardView
    }

    fun bind(rosterTrendsCard: RosterTrendsSection.Card, fantasyTeam: FantasyTeam?) {
        // Holders are reused for other cards, so the view is cleared before it is bound again.
        mRosterTrendsCardView.clear()
        if (mRosterTrendsState == null) {
            mRosterTrendsState = RosterTrendsState(rosterTrendsCard, fantasyTeam)
        } else {
            mRosterTrendsState!!.setRosterTrendCard(rosterTrendsCard)
            mRosterTrendsState!!.setFantasyTeam(fantasyTeam)
        }
        mRosterTrendsCardView.bind(mRosterTrendsState!!)
    }
}
