/*
 * Shows the trade deadline message and opens the trade players screen when the row is tapped. bind
 * stores the team that the tap listener, set once at construction, reads later; while no team is
 * stored, a tap does nothing.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.leaguehome.sections.TradeDeadlineSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionTradeDeadlineBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class TradeDeadlineSectionViewHolder(private val binding: ListItemSectionTradeDeadlineBinding) : RecyclerView.ViewHolder(binding.root) {


    internal var fantasyTeam: FantasyTeam? = null

    init {
        itemView.setOnClickListener { view ->
            if (fantasyTeam != null) {
                val intent = ActivityUtils.IntentBuilder(itemView.context, TradePlayersActivity::class.java)
                        .myFantasyTeam(MyFantasyTeam.CREATOR.create(fantasyTeam!!))
                        .build()
                itemView.context.startActivity(intent)
            }
        }
    }

    fun bind(section: TradeDeadlineSection?, team: FantasyTeam?) {
        fantasyTeam = team
        // When the section or its data is null the text is set to null, which leaves the message
        // empty.
        binding.tradeDeadlineMessage.text = section?.data?.text
    }
}
