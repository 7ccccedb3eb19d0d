/*
 * Wraps a countdown section and the team in a LeagueStatusState and hands it to the card view in
 * the layout to draw.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.CountdownSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionLeagueCountdownBinding
import com.renvivex.sports.fantasy.widget.apphome.LeagueStatusCardView
import com.renvivex.sports.fantasy.widget.apphome.LeagueStatusState

class LeagueStatusSectionViewHolder constructor(private val binding: ListItemSectionLeagueCountdownBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var mLeagueStatusCardView: LeagueStatusCardView? = null
    fun bind(state: CountdownSection?, fantasyTeam: FantasyTeam?) {
        // The section must be non-null, or this line throws. A null team is passed on as it is.
        val status = LeagueStatusState(state!!, fantasyTeam)
        binding.leagueStatusCardView.bind(status)
    }
}
