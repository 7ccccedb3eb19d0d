/*
 * Shows the roster trends section: a nested list of trend cards and a more link. bind records the
 * section, which the more link hands to the optional click handler, and forwards the section's
 * cards and team to one card adapter that is created with the holder and reused across binds.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionRosterTrendsBinding

class RosterTrendsSectionViewHolder(private val binding: ListItemSectionRosterTrendsBinding, clickHandler: RosterTrendsClickHandler?) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private val mAdapter: RosterTrendsCardAdapter
    private val mClickHandler: RosterTrendsClickHandler?
    private var mSection: RosterTrendsSection? = null

    init {
        mClickHandler = clickHandler
        binding.moreLink.setOnClickListener(this)
        mAdapter = RosterTrendsCardAdapter()
        binding.rosterTrendsCards.setNestedScrollingEnabled(false)
        binding.rosterTrendsCards.setAdapter(mAdapter)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the more link is routed here, and a tap before any bind passes a null section
            // to the handler.
            R.id.more_link -> if (mClickHandler != null) {
                mClickHandler.moreClicked(mSection)
            }
        }
    }

    fun bind(state: RosterTrendsSection, fantasyTeam: FantasyTeam?) {
        mSection = state
        mAdapter.update(state.data, fantasyTeam!!)
    }

    interface RosterTrendsClickHandler {
        fun moreClicked(section: RosterTrendsSection?)
    }
}
