/*
 * Feeds a list of roster trend cards into a RecyclerView, one row per card, each bound with the
 * same fantasy team. update swaps both values in and redraws the list; a null list yields zero
 * rows.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionRosterTrendsCardBinding

class RosterTrendsCardAdapter : RecyclerView.Adapter<RosterTrendsCardViewHolder>() {

    private var mRosterTrends: List<RosterTrendsSection.Card>? = null
    private var mFantasyTeam: FantasyTeam? = null

    /**
     * Replaces the data wholesale instead of diffing, so all visible rows rebind on every call.
     */
    fun update(rosterTrends: List<RosterTrendsSection.Card>?, fantasyTeam: FantasyTeam?) {
        mRosterTrends = rosterTrends
        mFantasyTeam = fantasyTeam
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RosterTrendsCardViewHolder {
        val binding = ListItemSectionRosterTrendsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RosterTrendsCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RosterTrendsCardViewHolder, position: Int) {
        if (mRosterTrends != null) {
            // The team is handed to the card holder as it is stored, so the holder can receive
            // null.
            holder.bind(mRosterTrends!![position], mFantasyTeam)
        }
    }

    override fun getItemCount(): Int {
        return if (mRosterTrends != null) mRosterTrends!!.size else 0
    }
}
