/*
 * Shows league transactions as a recycled list of cards. Each bind fills a card's text from a
 * TransactionListItem and shows or hides parts of the card from its flags. It also creates new
 * TransactionMoveView children for the item's moves and combined moves. On screens at least 600dp
 * wide, those moves are split across a left and a right column. Tapping a card passes its item to
 * the transactionClicked callback.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewLeagueTransactionBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.TransactionMoveView

class TransactionsAdapter(
    val context: Context,
    val sport: String?,
    val transactionClicked: (item: TransactionListItem) -> Unit
) : ListAdapter<TransactionListItem, TransactionsAdapter.TransactionViewHolder>(matchDiffUtil) {

    class TransactionViewHolder(
        val transactionBinding: ViewLeagueTransactionBinding
    ) : RecyclerView.ViewHolder(transactionBinding.root)

    /**
     * Inflated without attaching to the parent; RecyclerView attaches the root itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = ViewLeagueTransactionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transactionItem = getItem(position)
        // Move views are built fresh on every bind rather than reused, so the cost grows with the
        // number of moves per item.
        val moveViews = buildMovesViews(transactionItem.moves)
        val combinedMoveViews = buildMovesViews(transactionItem.combinedMoves)
        holder.transactionBinding.apply {
            trade.visibility =
                if (transactionItem.isCombinedTrade) View.VISIBLE else View.GONE
            // The acquisition line appears for a regular or a custom trade, while the trade
            // section depends only on isCombinedTrade.
            acquired.visibility =
                if (transactionItem.isTrade || transactionItem.isCustomTrade) View.VISIBLE else View.GONE
            commissionerContainer.visibility =
                if (transactionItem.isCommissionerOverride) View.VISIBLE else View.GONE
            type.text = transactionItem.type
            teamName.text = transactionItem.teamName
            timestamp.text = transactionItem.timestamp
            acquired.text = transactionItem.acquisition
            combinedAcquired.text = transactionItem.combinedAcquisition
            combinedTeamName.text = transactionItem.combinedTeamName
            // The same isCommissionerOverride flag drives both the commissioner container's
            // visibility and this background choice, so the two always change together.
            typeContainer.setBackgroundResource(
                if (transactionItem.isCommissionerOverride) {
                    R.drawable.background_data_container_corner_right_4
                } else {
                    R.drawable.background_data_container_corner_4
                }
            )

            // Holders are recycled, so the previous item's move views must be cleared before
            // adding new ones, or they would pile up.
            movesContainerLeft.removeAllViews()
            movesContainerRight.removeAllViews()
            combinedMovesContainerLeft.removeAllViews()
            combinedMovesContainerRight.removeAllViews()
            // Screen width is read on every bind; the comparison is inclusive, so exactly 600dp
            // counts as wide.
            val isTwoColumns = FantasyViewUtils.getScreenWidthInDps(context) >=
                TWO_COLUMN_MIN_WIDTH.toFloat()
            // When narrow, the right columns are hidden and every move falls into the left column.
            movesContainerRight.visibility = if (isTwoColumns) View.VISIBLE else View.GONE
            combinedMovesContainerRight.visibility = if (isTwoColumns) View.VISIBLE else View.GONE
            // On wide screens the second half of the moves goes into the right column
            moveViews.forEachIndexed { index, view ->
                if (isTwoColumns && index >= moveViews.size.toFloat() / 2) {
                    // With 5 moves the cutoff is 2.5, so indexes 0–2 go left and 3–4 go right; an
                    // odd count leaves the extra move on the left.
                    movesContainerRight.addView(view)
                } else {
                    movesContainerLeft.addView(view)
                }
            }
            // Combined moves use the same halving rule in their own pair of columns.
            combinedMoveViews.forEachIndexed { index, view ->
                if (isTwoColumns && index >= combinedMoveViews.size.toFloat() / 2) {
                    combinedMovesContainerRight.addView(view)
                } else {
                    combinedMovesContainerLeft.addView(view)
                }
            }

            // The listener is replaced on each bind, so a tap reports the item currently bound.
            root.setOnClickListener {
                transactionClicked(transactionItem)
            }
        }
    }

    /**
     * A null or empty list gives an empty result, leaving the containers blank.
     */
    private fun buildMovesViews(moves: List<TransactionMove>?): List<TransactionMoveView> {
        val moveViews = mutableListOf<TransactionMoveView>()
        moves?.forEach {
            val moveView = TransactionMoveView(context)
            // A null sport is passed on as an empty string.
            moveView.bindTransactionMove(transactionMove = it, sport = sport ?: "")
            moveViews.add(moveView)
        }
        return moveViews
    }

    companion object {
        /**
         * Measured in density-independent pixels.
         */
        private const val TWO_COLUMN_MIN_WIDTH = 600
    }
}

private val matchDiffUtil = object : DiffUtil.ItemCallback<TransactionListItem>() {
    override fun areItemsTheSame(
        oldItem: TransactionListItem,
        newItem: TransactionListItem
    ): Boolean = TODO("Not yet implemented")

    override fun areContentsTheSame(
        oldItem: TransactionListItem,
        newItem: TransactionListItem
    ): Boolean = TODO("Not yet implemented")
}
