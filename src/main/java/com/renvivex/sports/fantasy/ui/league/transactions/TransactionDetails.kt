/*
 * Turns one transaction list entry, plus the optional fantasy team, into a display model for the
 * transaction details view. buildViewData is the only entry point. It works out whether fees
 * should show, formats the effective period, and picks the winning bid through the two private
 * helpers. It copies every other field across unchanged.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils

/**
 * Nullable fields stay null when a row does not apply to the transaction, such as hidden fees, a
 * non-custom trade or a non-combined trade.
 */
data class TransactionDetails(val transactionType: String,
                              val teamId: String,
                              val teamName: String,
                              val teamLogo: String,
                              val teamOwners: String,
                              val isCommissionerOverride: Boolean,
                              val dateProcessed: String,
                              val effective: String,
                              val winningOffer: String?,
                              val tradedFrom: String?,
                              val transactionFee: String?,
                              val combinedTransactionFee: String?,
                              val originalTransactionFee: String?,
                              val moves: List<TransactionMove>,
                              val tradedForMoves: List<TransactionMove>?,
                              val isCombinedTrade: Boolean,
                              val combinedTeamId: String?,
                              val combinedTeamName: String?,
                              val combinedTeamLogo: String?,
                              val combinedTeamOwners: String?,
                              val sport: String) {

    companion object {
        fun buildViewData(transaction: TransactionListItem,
                          fantasyTeam: FantasyTeam?): TransactionDetails {

            // A missing or unparseable fee counts as 0, so with fee "0" and original "5" the fees
            // still show, while fee "0" and original "0" hides both fee fields.
            val transactionFeeValue = transaction.transactionFee?.toFloatOrNull() ?: 0f
            val originalTransactionFeeValue = transaction.originalTransactionFee?.toFloatOrNull() ?: 0f
            // Fees are shown when charged, or when a non-zero original fee was waived down to zero
            val isFeesPresent = (transactionFeeValue > 0) || (transactionFeeValue == 0f && originalTransactionFeeValue != 0f)

            // Arguments are positional and must follow the constructor's order; a null fantasyTeam
            // formats the period as non-football.
            return TransactionDetails(transaction.type,
                transaction.teamId,
                transaction.teamName,
                transaction.teamLogo,
                transaction.teamOwners,
                transaction.isCommissionerOverride,
                transaction.timestamp,
                getEffective(fantasyTeam?.isFootball == true, transaction.effectivePeriod, transaction.isDaily),
                getWinningOffer(transaction.moves),
                if (transaction.isCustomTrade) transaction.moves[0].tradedFrom else null,
                if (isFeesPresent) transaction.transactionFee else null,
                if (isFeesPresent) transaction.combinedTransactionFee else null,
                transaction.originalTransactionFee,
                transaction.moves,
                transaction.combinedMoves,
                transaction.isCombinedTrade,
                transaction.combinedTeamId,
                transaction.combinedTeamName,
                transaction.combinedTeamLogo,
                transaction.combinedTeamOwners,
                fantasyTeam?.sport ?: "")
        }

        /**
         * Football wins over isDaily. Daily periods are date strings turned into epoch seconds,
         * then into a month, day and year label, or an empty string when formatting yields null.
         */
        private fun getEffective(isFootball: Boolean, effectivePeriod: String?, isDaily: Boolean): String {
            return when {
                isFootball -> "Week $effectivePeriod"
                isDaily -> FantasyDataUtils.formatEpochTime(FantasyDataUtils.dateStringToSecondsEpoch(effectivePeriod), "MMM d, yyyy", null) ?: ""
                else -> "Period $effectivePeriod"
            }
        }

        /**
         * Picks the first move with a non-empty winningBid, and returns null when the list is
         * empty or no move has one.
         */
        private fun getWinningOffer(moves: List<TransactionMove>): String? {
            val move = moves.firstOrNull() {
                it.winningBid != ""
            }

            return move?.winningBid
        }
    }
}
