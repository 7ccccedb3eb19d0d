/*
 * Wraps a lineup lock section and the team in a LineupCountdownState and binds it to the countdown
 * card.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.LineupLockSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionLineupCountdownBinding
import com.renvivex.sports.fantasy.widget.apphome.LineupCountdownState

class LineupCountdownSectionViewHolder internal constructor(private val binding: ListItemSectionLineupCountdownBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(state: LineupLockSection?, fantasyTeam: FantasyTeam?) {
        // A null section throws at this assertion; the team may be null and is handed through
        // unchanged.
        val status = LineupCountdownState(state!!, fantasyTeam)
        binding.lineupCountdownCardView.bind(status)
    }
}
