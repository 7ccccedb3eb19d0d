/*
 * Shows player search results in a RecyclerView. setData replaces the shared mPlayersList and
 * redraws the whole list, and onBindViewHolder fills each row through
 * ViewUtils.populatePlayerCell. A tap on a row looks up the player at that row's position and
 * passes its id to the navigator.
 */
package com.renvivex.sports.fantasy.ui.research.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.databinding.ListItemSearchResultBinding
import com.renvivex.sports.fantasy.util.ViewUtils

class SearchResultsAdapter(var mNavigator: PlayerSearchActivity.PlayerProfileNavigator) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mPlayersList: MutableList<Player> = ArrayList()

    /**
     * Clears first, so a null body or an empty players list leaves zero rows. Both branches then
     * redraw every row.
     */
    fun setData(data : PlayersSearchBody?){
        mPlayersList.clear()
        if (!data?.players.isNullOrEmpty()) {
            data?.players?.let {  mPlayersList.addAll(it) }
            notifyDataSetChanged()
        }else{
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {
        return mPlayersList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only ResultsViewHolder.
        val itemHolder = holder as ResultsViewHolder

        val player = mPlayersList[position]

        //Player info
        ViewUtils.populatePlayerCell(itemHolder.binding.playerCell, player, false, null, null)
    }

    /**
     * Declared inner, so the click handler reads the adapter's current mPlayersList and
     * mNavigator.
     */
    inner class ResultsViewHolder(val binding: ListItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mPlayersList.isNotEmpty()) {
                // layoutPosition is the row's place as it is currently drawn, so it matches the
                // row the user tapped.
                val player = mPlayersList[layoutPosition]
                mNavigator.goToPlayerProfile(player.id!!)
            }
        }
    }
}
