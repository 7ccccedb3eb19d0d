/*
 * Turns a league's recent transactions into single add/drop and trade entries and lays them out
 * three to a card. update rebuilds the shared transactionList by expanding batches into one entry
 * each, keeps at most twelve, wraps the fantasy team and refreshes. Each card then binds its own
 * slice of that list by position. Holders get myFantasyTeam when they are created, so the team
 * they keep is whichever one update last stored before creation.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ListItemSectionTransactionsCardBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

class TransactionsCardAdapter() :
    RecyclerView.Adapter<TransactionsCardViewHolder>() {

    companion object {
        /**
         * The cap applies after batches are expanded, so a batch of 20 add/drops keeps only its
         * first 12 entries, which fill four cards.
         */
        const val MAX_TRANSACTIONS = 12
    }

    private var myFantasyTeam: MyFantasyTeam? = null
    /**
     * Holds only entries of type "add_drop" or "trade"; onBindViewHolder slices it by card
     * position.
     */
    private var transactionList: MutableList<Content> = ArrayList()

    fun update(transactions: List<Content>?, fantasyTeam: FantasyTeam?, context: Context) {
        transactionList.clear()
        transactions?.forEach {
            // Any other type is skipped and never shown.
            when (it.type) {
                "add_drop" -> transactionList.add(it)
                "trade" -> transactionList.add(it)
                "batch_add_drops" -> {
                    // Each add/drop in the batch becomes a copy of the batch content, with
                    // add_drop set and add_drops cleared. Other fields, such as id and created,
                    // come from the batch.
                    it.add_drops?.forEach { addDrop ->
                        val subject = context.getString(
                            R.string.transactions_section_add_drop_subject,
                            addDrop.team?.shortName
                        )
                        transactionList.add(
                            it.copy(
                                add_drop = addDrop,
                                subject = subject,
                                type = "add_drop",
                                add_drops = null
                            )
                        )
                    }
                }
                "batch_trades" -> {
                    it.trades?.forEach { trade ->
                        val team1Moves = trade.team_moves.getOrNull(0)
                        val team2Moves = trade.team_moves.getOrNull(1)
                        // Counts players and picks on both sides. For example, two players and one
                        // pick for team one plus one player for team two gives 4.
                        val acquiredPlayers = (team1Moves?.acquired_players?.size ?: 0) +
                                (team1Moves?.acquired_picks?.size ?: 0) +
                                (team2Moves?.acquired_players?.size ?: 0) +
                                (team2Moves?.acquired_picks?.size ?: 0)
                        val team1ShortName = team1Moves?.team?.shortName
                        val team2ShortName = team2Moves?.team?.shortName
                        val subject = context.getString(
                            R.string.transactions_section_trade_subject,
                            team1ShortName,
                            team2ShortName,
                            acquiredPlayers
                        )
                        transactionList.add(
                            it.copy(
                                trades = null,
                                trade = trade,
                                subject = subject,
                                type = "trade"
                            )
                        )
                    }
                }
            }
        }

        if (transactionList.size > MAX_TRANSACTIONS) {
            // Trims in place, keeping the first twelve entries in their original order.
            transactionList.subList(MAX_TRANSACTIONS, transactionList.size).clear()
        }

        myFantasyTeam = MyFantasyTeam.create(fantasyTeam!!)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionsCardViewHolder {
        val binding = ListItemSectionTransactionsCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionsCardViewHolder(binding, myFantasyTeam)
    }

    override fun onBindViewHolder(holder: TransactionsCardViewHolder, position: Int) {
        // For card 2, start is 6 and end is min(9, size), so with 7 entries this card binds only
        // entry 6.
        val start = position * TransactionsCardViewHolder.TRANSACTIONS_PER_CARD
        val end = (start + TransactionsCardViewHolder.TRANSACTIONS_PER_CARD)
            .coerceAtMost(transactionList.size)
        holder.bind(transactionList.subList(start, end))
    }

    override fun getItemCount(): Int {
        // Ceiling division: 7 entries give 2 full cards plus 1 partial card, so 3. An empty list
        // gives 0.
        return (if (transactionList.size % TransactionsCardViewHolder.TRANSACTIONS_PER_CARD > 0)
            1 else 0) +
                (transactionList.size / TransactionsCardViewHolder.TRANSACTIONS_PER_CARD)
    }
}
