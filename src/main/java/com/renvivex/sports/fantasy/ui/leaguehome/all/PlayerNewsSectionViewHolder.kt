/*
 * Shows the player news section: a title, a nested list of news cards and a more link. bind stores
 * the section so the more link can report it to the optional click handler, and passes the
 * section's updates and team on to one card adapter that is created with the holder and reused
 * across binds.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerUpdatesSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionPlayerNewsBinding

class PlayerNewsSectionViewHolder(private val binding: ListItemSectionPlayerNewsBinding, clickHandler: PlayerNewsClickHandler?) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private val mAdapter: PlayerNewsCardAdapter
    private val mClickHandler: PlayerNewsClickHandler?
    private var mSection: PlayerUpdatesSection? = null

    init {
        mClickHandler = clickHandler
        binding.moreLink.setOnClickListener(this)
        mAdapter = PlayerNewsCardAdapter()
        binding.playerNewsCards.setNestedScrollingEnabled(false)
        binding.playerNewsCards.setAdapter(mAdapter)
    }

    /**
     * Only the more link is routed here; a tap before the first bind hands the handler a null
     * section.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_link -> if (mClickHandler != null) {
                mClickHandler.moreClicked(mSection)
            }
        }
    }

    fun bind(state: PlayerUpdatesSection, fantasyTeam: FantasyTeam?) {
        mSection = state
        // A team whose league_id equals "dummy-league" gets the general news title; any other
        // team, including a null team, gets the my player news title.
        binding.title.setText(if (fantasyTeam?.league_id == "dummy-league") itemView.context.getString(R.string.player_news_section_title) else itemView.context.getString(R.string.my_player_news_section_title))
        mAdapter.update(state.data, fantasyTeam)
    }

    interface PlayerNewsClickHandler {
        fun moreClicked(section: PlayerUpdatesSection?)
    }
}
