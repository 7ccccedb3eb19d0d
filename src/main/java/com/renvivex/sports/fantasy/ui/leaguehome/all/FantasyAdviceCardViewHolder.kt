/*
 * Holds one advice card and reuses a single FantasyAdviceState across binds. Each bind clears the
 * recycled card, creates the state or updates it in place, and then binds it to the card.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadline
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionFantasyAdviceCardBinding
import com.renvivex.sports.fantasy.widget.apphome.FantasyAdviceCardView
import com.renvivex.sports.fantasy.widget.apphome.FantasyAdviceState

class FantasyAdviceCardViewHolder(private val binding: ListItemSectionFantasyAdviceCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Created on the first bind and then mutated on every later bind, so the card always receives
     * the same state object.
     */
    var mFantasyAdviceState: FantasyAdviceState? = null

    fun bind(fantasyAdviceHeadLine: FantasyAdviceHeadline?, fantasyTeam: FantasyTeam?) {
        val cardView: FantasyAdviceCardView = binding.root
        // Cleared first so a recycled card starts fresh before the new headline is bound.
        cardView.clear()

        // Both arguments must be non-null; the !! on either throws otherwise.
        if (mFantasyAdviceState == null) {
            mFantasyAdviceState = FantasyAdviceState(fantasyAdviceHeadLine!!, fantasyTeam!!)
        } else {
            mFantasyAdviceState!!.fantasyAdviceHeadLine = (fantasyAdviceHeadLine!!)
            mFantasyAdviceState!!.fantasyTeam = (fantasyTeam!!)
        }

        cardView.bind(mFantasyAdviceState!!)
    }
}
