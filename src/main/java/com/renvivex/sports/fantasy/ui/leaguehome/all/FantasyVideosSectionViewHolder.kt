/*
 * Binds one videos section of the league home list. The constructor wires a card adapter into the
 * card list and hooks the "more" link. Each bind stores the section, picks a title and pushes the
 * section's videos and the team into that adapter. The "more" click reports the stored section, so
 * the handler gets the section from the latest bind, or null before any bind.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.VodSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyVideosBinding
import com.renvivex.sports.fantasy.widget.apphome.FantasyVideoCardView

class FantasyVideosSectionViewHolder internal constructor(
    private val binding: ListItemSectionFantasyVideosBinding,
    private val mClickHandler: FantasyVideosClickHandler?,
    cardClickHandler: FantasyVideoCardView.ClickHandler?
) :
    RecyclerView.ViewHolder(binding.root) {
    private val mAdapter: FantasyVideosCardAdapter
    private var mSection: VodSection? = null
    fun bind(state: VodSection, fantasyTeam: FantasyTeam?) {
        mSection = state
        // Only a team whose sport is exactly "football" gets the football title; a null team or
        // any other sport gets the generic title.
        binding.title.setText(
            if ("football" == fantasyTeam?.sport) R.string.fantasy_football_videos_section_title else R.string.fantasy_videos_section_title
        )
        mAdapter.update(state.data?.videos, fantasyTeam)
    }

    interface FantasyVideosClickHandler {
        fun moreClicked(section: VodSection?)
    }

    init {
        mAdapter = FantasyVideosCardAdapter(cardClickHandler)
        binding.fantasyVideoCards.setNestedScrollingEnabled(false)
        binding.fantasyVideoCards.setAdapter(mAdapter)
        // With a null click handler, tapping the link does nothing.
        binding.moreLink.setOnClickListener(View.OnClickListener { v: View? -> mClickHandler?.moreClicked(mSection) })
    }
}
