/*
 * Fills one card's three fixed transaction rows from a slice of the adapter's list, using the
 * add/drop or trade layout for each entry's type, and opens transaction details when a row is
 * tapped. bind calls clear first because a recycled card still has the text, images and visibility
 * from the card it showed before. The stored transactions list is what onClick indexes into, so
 * its order must match the row order in transactionViews.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTransactionBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionTransactionsCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguefeed.transactions.details.TransactionDetailsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Recent transactions are displayed in "cards" within the Transactions section, with a
 * maximum of three transactions per card.
 */
class TransactionsCardViewHolder(
    private val binding: ListItemSectionTransactionsCardBinding,
    val myFantasyTeam: MyFantasyTeam?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    companion object {
        const val TRANSACTIONS_PER_CARD = 3
    }

    /**
     * Row i here shows transactions[i], and onClick depends on the same order.
     */
    var transactionViews: List<ListItemLeagueHomeTransactionBinding>
    /**
     * The slice is copied in, not kept, because the adapter passes a subList view of a list that
     * its next update clears.
     */
    var transactions: MutableList<Content> = ArrayList()

    init {
        transactionViews = listOf(
            binding.transaction1,
            binding.transaction2,
            binding.transaction3
        )
    }

    fun bind(transactions: List<Content>) {
        clear()
        this.transactions.addAll(transactions)

        // Show transactions as this card dictates
        binding.transaction2.root.visibility =
            if (transactions.size > 1) View.VISIBLE else View.GONE
        binding.transaction3.root.visibility =
            if (transactions.size > 2) View.VISIBLE else View.GONE

        // zip stops at the shorter side, so rows with no entry stay cleared, and entries beyond
        // three are ignored.
        transactions.zip(transactionViews).forEach { pair ->
            val (transaction, view) = pair
            // Any other type leaves the row blank but still clickable; onClick then passes
            // TYPE_UNKNOWN.
            when (transaction.type) {
                "add_drop" ->
                    bindAddDrop(transaction, view)
                "trade" ->
                    bindTrade(transaction, view)
            }
            // All rows share one listener, and onClick tells them apart by container.
            view.container.setOnClickListener(this)
        }
    }

    /**
     * Shows the team's logo, name, time and header, plus only the first added player and the first
     * dropped player; any further players are not shown.
     */
    private fun bindAddDrop(
        content: Content,
        binding: ListItemLeagueHomeTransactionBinding
    ) {
        GlideApp.with(binding.root.context)
            .load(content.add_drop?.team?.logo)
            .into(binding.logo1)

        binding.header.text = binding.root.context.getString(
            R.string.league_home_add_drop_type
        )
        binding.team1Name.text = content.add_drop?.team?.name
        binding.timestamp.text = FantasyDataUtils.formatToFriendlyTime(
            binding.root.context,
            content.created
        )

        // The added-player block appears only when there is a first added player; otherwise it
        // stays hidden from clear().
        content.add_drop?.added_players?.getOrNull(0)?.let {
            binding.addedPlayer.visibility = View.VISIBLE

            binding.addedPlayerName.text =
                FantasyDataUtils.shortenPlayerName(it.firstname, it.lastname)

            // Position and pro team are joined with line_separated. When winning_bid is set, the
            // result is then combined with the bid text through bullet_separated.
            var addedPlayerInfo = binding.root.context.getString(
                R.string.line_separated,
                it.position,
                it.proTeam
            )

            // If there is a winning bid, show it
            content.add_drop?.winning_bid?.let { winningBid ->
                addedPlayerInfo = binding.root.context.getString(
                    R.string.bullet_separated,
                    addedPlayerInfo,
                    binding.root.context.getString(
                        R.string.league_home_faab_winning_bid,
                        winningBid
                    )
                )
            }

            binding.addedPlayerInfo.text = addedPlayerInfo
        }

        // Same steps as the added player, but with no bid.
        content.add_drop?.dropped_players?.getOrNull(0)?.let {
            binding.droppedPlayer.visibility = View.VISIBLE

            binding.droppedPlayerName.text =
                FantasyDataUtils.shortenPlayerName(it.firstname, it.lastname)

            val droppedPlayerInfo = binding.root.context.getString(
                R.string.line_separated,
                it.position,
                it.proTeam
            )

            binding.droppedPlayerInfo.text = droppedPlayerInfo
        }
    }

    /**
     * Uses only the first two team_moves entries. Its header counts acquired players only, not
     * picks.
     */
    private fun bindTrade(
        content: Content,
        binding: ListItemLeagueHomeTransactionBinding
    ) {
        val team1 = content.trade?.team_moves?.getOrNull(0)
        val team2 = content.trade?.team_moves?.getOrNull(1)

        // Set logo for team 1
        GlideApp.with(binding.root.context)
            .load(team1?.team?.logo)
            .into(binding.logo1)

        // Set logo for team 2
        GlideApp.with(binding.root.context)
            .load(team2?.team?.logo)
            .into(binding.logo2)

        // Show logo for team 2
        binding.logo2.visibility = View.VISIBLE

        // Set N-player trade as header
        val numPlayers =
            (team1?.acquired_players?.size ?: 0) + (team2?.acquired_players?.size ?: 0)
        binding.header.text = binding.root.context.getString(
            R.string.league_home_n_player_trade,
            numPlayers
        )

        binding.team1Name.text = team1?.team?.name
        binding.team2Name.text = team2?.team?.name
        binding.team2Name.visibility = View.VISIBLE

        binding.timestamp.text = FantasyDataUtils.formatToFriendlyTime(
            binding.root.context,
            content.created
        )
    }

    /**
     * Resets every field and visibility that bindAddDrop or bindTrade may set, on all three rows,
     * so nothing carries over from an earlier card.
     */
    private fun clear() {
        transactions.clear()

        transactionViews.forEach { view ->
            view.addedPlayerName.text = null
            view.addedPlayerInfo.text = null
            view.droppedPlayerName.text = null
            view.droppedPlayerInfo.text = null
            view.timestamp.text = null
            view.header.text = null
            view.team1Name.text = null
            view.team2Name.text = null
            view.logo1.setImageDrawable(null)
            view.logo2.setImageDrawable(null)
            view.team2.visibility = View.GONE
            view.logo2.visibility = View.GONE
            view.team2Name.visibility = View.GONE
            view.addedPlayer.visibility = View.GONE
            view.droppedPlayer.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A row with no entry, or any view that is not a row container, gives null, and the tap
        // does nothing.
        val transaction = when (v) {
            binding.transaction1.container -> transactions.getOrNull(0)
            binding.transaction2.container -> transactions.getOrNull(1)
            binding.transaction3.container -> transactions.getOrNull(2)
            else -> null
        }

        transaction?.let {
            // 1 = add/drop, 2 = trade, 3 = anything else
            val transactionType = when (transaction.type) {
                "add_drop" -> TransactionDetailsActivity.TYPE_ADD_DROP
                "trade" -> TransactionDetailsActivity.TYPE_TRADE
                else -> TransactionDetailsActivity.TYPE_UNKNOWN
            }
            // The builder adds myFantasyTeam. The content id and the type code are added as extras
            // below.
            val intent = ActivityUtils.IntentBuilder(
                binding.root.context,
                TransactionDetailsActivity::class.java
            )
                .myFantasyTeam(myFantasyTeam)
                .build()
            // For entries split from a batch, this is the batch's id, because copy carried it
            // over.
            intent.putExtra("TransactionDetailsActivity.ContentId", transaction.id)
            intent.putExtra("TransactionDetailsActivity.Transaction.Type", transactionType)
            binding.root.context.startActivity(intent)
        }
    }
}
