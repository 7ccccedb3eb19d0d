/*
 * Shows the player videos section as a nested list of video cards, handing the optional card click
 * handler to the card adapter once at construction.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerVideosSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionPlayerVideosBinding
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView

class PlayerVideosSectionViewHolder(private val binding: ListItemSectionPlayerVideosBinding, cardClickHandler: FantasyVideoCardView.ClickHandler?) : RecyclerView.ViewHolder(binding.root) {

    private val mAdapter: FantasyVideosCardAdapter

    init {

        mAdapter = FantasyVideosCardAdapter(cardClickHandler)
        binding.fantasyVideoCards.setNestedScrollingEnabled(false)
        binding.fantasyVideoCards.setAdapter(mAdapter)
    }

    fun bind(state: PlayerVideosSection, fantasyTeam: FantasyTeam?) {
        // The videos come from the section's data; when that data is null the adapter is given a
        // null list together with the team.
        mAdapter.update(state.data?.videos, fantasyTeam)
    }
}
