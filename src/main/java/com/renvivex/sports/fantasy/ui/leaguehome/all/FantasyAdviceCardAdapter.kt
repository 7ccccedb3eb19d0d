/*
 * Adapter that shows a list of fantasy advice headlines as cards. update replaces the list and the
 * team together and refreshes every row. Each row's holder then binds its own headline with the
 * shared team. A null list shows zero rows.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadline
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyAdviceCardBinding

class FantasyAdviceCardAdapter : RecyclerView.Adapter<FantasyAdviceCardViewHolder?>() {
    /**
     * Null until update is called and treated as an empty list; the adapter holds the caller's
     * list reference.
     */
    private var mFantasyAdviceHeadlines: List<FantasyAdviceHeadline>? = null
    private var mFantasyTeam: FantasyTeam? = null

    fun update(
        fantasyAdviceHeadLines: List<FantasyAdviceHeadline>?,
        fantasyTeam: FantasyTeam?
    ) {
        mFantasyAdviceHeadlines = fantasyAdviceHeadLines
        mFantasyTeam = fantasyTeam
        // The whole data set is marked changed, so all visible rows rebind, with no per-item
        // animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FantasyAdviceCardViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: ListItemSectionFantasyAdviceCardBinding =
            ListItemSectionFantasyAdviceCardBinding.inflate(
                inflater,
                parent,
                false
            )
        return FantasyAdviceCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FantasyAdviceCardViewHolder, position: Int) {
        val headlines = mFantasyAdviceHeadlines
        // With a null list getItemCount is 0, so this guard only matters if binding races a reset
        // to null.
        if (headlines != null) {
            holder.bind(headlines.get(position), mFantasyTeam)
        }
    }

    override fun getItemCount(): Int {
        // For example, three headlines give three rows, and null gives 0.
        return if (mFantasyAdviceHeadlines != null) mFantasyAdviceHeadlines!!.size else 0
    }
}
