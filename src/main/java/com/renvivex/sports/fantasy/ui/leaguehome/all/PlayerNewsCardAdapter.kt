/*
 * Feeds a list of player updates into a RecyclerView, one news card per update, all bound with the
 * same fantasy team. Callers hand in both values through update, which swaps them in and redraws
 * the list; until the first update, or while the list is null, the list has no rows.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionPlayerNewsCardBinding

class PlayerNewsCardAdapter : RecyclerView.Adapter<PlayerNewsCardViewHolder>() {

    private var mPlayerUpdates: List<PlayerUpdate>? = null
    private var mFantasyTeam: FantasyTeam? = null

    /**
     * Replaces the whole data set instead of computing a diff, so every visible card is rebound on
     * each call, even when only the team changed.
     */
    fun update(playerUpdates: List<PlayerUpdate>?, fantasyTeam: FantasyTeam?) {
        mPlayerUpdates = playerUpdates
        mFantasyTeam = fantasyTeam
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerNewsCardViewHolder {
        val binding = ListItemSectionPlayerNewsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlayerNewsCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayerNewsCardViewHolder, position: Int) {
        if (mPlayerUpdates != null) {
            val playerUpdate = mPlayerUpdates!![position]
            holder.bind(playerUpdate, mFantasyTeam!!)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never asked for a position in that
        // case.
        return if (mPlayerUpdates != null) mPlayerUpdates!!.size else 0
    }
}
