/*
 * Defines the single bind call each roster row uses, taking the slot, matched stats, filters and
 * header projection totals, plus three optional display values defaulting to false or null.
 */
package com.renvivex.sports.fantasy.ui.myteam

import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.model.roster.RosterSlot

interface LineupViewHolder {
    fun bind(position: Int, rosterSlot: RosterSlot, timeFrameStats: Map<String, PlayerStats?>?, statFilter: List<String>, headerTotalProj : Map<String, Float>,
             dimLockedPlayers: Boolean = false, dailyBaseballEffectivePoint: String? = null, stateFarmState: String? = null)
}
