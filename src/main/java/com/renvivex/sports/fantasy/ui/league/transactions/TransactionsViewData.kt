/*
 * Turns a transactions report body into display rows for a league's transaction list.
 * buildViewData maps each report through buildTransactionListItem. That method fills one row from
 * the transaction's team, its first associated transaction (the other side of a combined trade)
 * and its moves, which getMoves turns into TransactionMove rows. The companion's string constants
 * are compared with transaction and move types to pick labels, subtitles and trade flags, and a
 * Context supplies the resource strings.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.league.Move
import com.renvivex.sports.fantasy.repository.league.Transaction
import com.renvivex.sports.fantasy.repository.league.TransactionsBody
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean
import java.util.Locale

/**
 * Holds the rows ready to display plus the user's team sport, which is null whenever no
 * FantasyTeam is given.
 */
data class TransactionsViewData(
    val transactions: List<TransactionListItem>,
    val sport: String?

) {
    companion object {
        /**
         * Raw type values matched against Transaction.type and Move.type; CUSTOM moves show round
         * and pick instead of a player position.
         */
        const val TRADE = "trade"
        const val CLAIM = "claim"
        const val WON = "won"
        const val ADD_DROP = "add_drop"
        const val CUSTOM = "custom"

        /**
         * Returns an empty transaction list, not null, when the body or its reports are missing.
         */
        fun buildViewData(
            body: TransactionsBody?,
            fantasyTeam: FantasyTeam?,
            filterByTeamId: String?,
            context: Context,
        ): TransactionsViewData {

            val settings = body?.settings
            val isDaily = parseBoolean(settings?.is_daily)
            // For example, a null filter with teamId "7" gives true and a filter of "7" gives
            // false, so highlighting is off when the list is filtered to the user's own team.
            val isOtherTeamView = filterByTeamId != fantasyTeam?.teamId

            return TransactionsViewData(
                transactions = body?.reports?.map { transaction ->
                    buildTransactionListItem(
                        transaction = transaction,
                        context = context,
                        fantasyTeam = fantasyTeam,
                        isDailyLeague = isDaily,
                        // The user's team is only highlighted when the list isn't already filtered to it
                        applyMyTeamHighlight = isOtherTeamView
                    )
                } ?: listOf(),
                sport = fantasyTeam?.sport
            )
        }

        /**
         * Null text fields fall back to empty strings, while the fee and combined fields stay
         * nullable. The combinedTeam fields are null for any type other than trade,
         * isCombinedTrade needs a trade with at least one associated transaction, and
         * effectivePeriod reads effective_date for daily leagues and effective_period otherwise.
         */
        fun buildTransactionListItem(
            transaction: Transaction,
            context: Context,
            fantasyTeam: FantasyTeam?,
            isDailyLeague: Boolean,
            applyMyTeamHighlight: Boolean = true,
        ): TransactionListItem = TransactionListItem(
            type = getTypeLabel(context, transaction.type),
            teamId = transaction.team?.id ?: "",
            teamName = transaction.team?.name ?: "",
            teamLogo = transaction.team?.logo ?: "",
            teamOwners = FantasyDataUtils.formatManagers(context,
                transaction.team?.owners?.filterNotNull(),
                parseBoolean(transaction.team?.is_vacant)) ?: "",
            timestamp = FantasyDataUtils.formatEpochTimeZoned(transaction.timestamp?.toLong() ?: 0L, "EEE, MMM d, h:mm a", null) ?: "",
            isTrade = transaction.type == TRADE,
            isCombinedTrade = transaction.type == TRADE && transaction.associated_transactions?.isNotEmpty() == true,
            isCustomTrade = transaction.type == CUSTOM,
            acquisition = getAcquiredLabel(context, transaction),
            combinedTeamId = getCombinedTeamId(transaction),
            combinedTeamName = getCombinedTeamName(transaction),
            combinedTeamLogo = getCombinedTeamLogo(transaction),
            combinedTeamOwners = getCombinedTeamOwners(transaction, context),
            combinedAcquisition = context.getString(R.string.transactions_traded_for),
            moves = getMoves(transaction.moves, fantasyTeam, context),
            combinedMoves = getMoves(transaction.associated_transactions?.getOrNull(0)?.moves, fantasyTeam, context),
            highlightBackground = applyMyTeamHighlight && isMyTeam(transaction, fantasyTeam),
            isCommissionerOverride = parseBoolean(transaction.commissioner_override),
            isDaily = isDailyLeague,
            effectivePeriod = if (isDailyLeague) transaction.effective_date ?: "" else transaction.effective_period ?: "",
            transactionFee = transaction.cost,
            combinedTransactionFee =  transaction.associated_transactions?.getOrNull(0)?.cost,
            originalTransactionFee = transaction.cost_orig
            )

        /**
         * A trade with associated transactions gets the traded-for label. A lone trade reuses its
         * first move's action, adding a colon so "Traded from Lions" becomes "Traded from: Lions"
         * while "Traded from: Lions" is unchanged. Custom trades format the first move's source
         * team, or an empty string, into a resource; other types get null.
         */
        private fun getAcquiredLabel(context: Context, transaction: Transaction): String? =
            when (transaction.type) {
                TRADE ->
                    if (!transaction.associated_transactions.isNullOrEmpty())
                        context.getString(R.string.transactions_traded_for)
                    else transaction.moves?.getOrNull(0)?.action?.let{
                        if (it.contains("Traded from") &&
                            !it.contains("Traded from:"))
                            it.replace("Traded from", "Traded from:")
                        else it
                    }
                CUSTOM -> context.getString(R.string.transactions_traded_from,
                        transaction.moves?.getOrNull(0)?.traded_from_team ?: "")
                else -> null
            }

        /**
         * The combined-team getters read only the first associated transaction, so further
         * associated transactions are not shown.
         */
        private fun getCombinedTeamId(transaction: Transaction): String? =
            if (transaction.type != TRADE) null
            else transaction.associated_transactions?.getOrNull(0)?.team?.id

        private fun getCombinedTeamName(transaction: Transaction): String? =
            if (transaction.type != TRADE) null
            else transaction.associated_transactions?.getOrNull(0)?.team?.name

        private fun getCombinedTeamLogo(transaction: Transaction): String? =
            if (transaction.type != TRADE) null
            else transaction.associated_transactions?.getOrNull(0)?.team?.logo

        /**
         * Unlike teamOwners, this result is not defaulted to an empty string.
         */
        private fun getCombinedTeamOwners(transaction: Transaction, context: Context): String? =
            if (transaction.type != TRADE) null
            else FantasyDataUtils.formatManagers(
                context,
                transaction.associated_transactions?.getOrNull(0)?.team?.owners?.filterNotNull(),
                parseBoolean(transaction.associated_transactions?.getOrNull(0)?.team?.is_vacant))

        /**
         * Raw types share labels: won and add_drop read as add/drop, trade and custom as trade,
         * claim as waiver; any other or null type gives an empty label.
         */
        private fun getTypeLabel(context: Context, type: String?): String = when (type) {
            WON -> context.getString(R.string.transactions_type_label_add_drop)
            ADD_DROP -> context.getString(R.string.transactions_type_label_add_drop)
            TRADE -> context.getString(R.string.transactions_type_label_trade)
            CUSTOM -> context.getString(R.string.transactions_type_label_trade)
            CLAIM -> context.getString(R.string.transactions_type_label_waiver)
            else -> ""
        }

        /**
         * For a custom move in round 2 with overall pick 14, the row shows "RD 2", the bullet
         * resource, then "PK 14"; without an overall pick only the round is shown. Non-custom
         * moves show the player's position or an empty string.
         */
        private fun getMoveSubtitle(move: Move, context: Context): String =
            if (move.type == CUSTOM)
                if (move.overall_pick != null)
                    "RD ${move.round} ${context.getString(R.string.bullet)} PK ${move.overall_pick}"
                else "RD ${move.round}"
            else move.player?.position ?: ""

        private fun getMoveDetailsSubtitle(move: Move, context: Context): String =
            if (move.type == CUSTOM)
                if (move.overall_pick != null)
                    "Round ${move.round} ${context.getString(R.string.bullet)} Pick ${move.overall_pick}"
                else "Round ${move.round}"
            else move.player?.position ?: ""

        /**
         * Three sources are mapped separately and the first non-null wins: pro status, then a
         * non-blank suspension icon, then injury status. A player with pro status "IR" and injury
         * "out" gets IR. Lowercasing with Locale.ROOT makes the match case-insensitive; unknown
         * codes or a null player give null.
         */
        private fun getRosterStatus(player: Player?): RosterStatus? {
            val proStatusCategory: RosterStatus? = when (player?.proStatus?.lowercase(Locale.ROOT)) {
                "m" -> RosterStatus.M
                "pup" -> RosterStatus.PUP
                "nfi" -> RosterStatus.NFI
                "ir" -> RosterStatus.IR
                "il" -> RosterStatus.IL
                else -> null
            }
            val suspensionCategory: RosterStatus? =
                if (player?.icons?.suspension.isNullOrBlank()) null else RosterStatus.S

            val injuryStatusCategory: RosterStatus? = when (player?.injury_status?.lowercase(Locale.ROOT)) {
                "out" -> RosterStatus.O
                "doubt" -> RosterStatus.D
                "quest" -> RosterStatus.Q
                "day-to-day" -> RosterStatus.DTD
                "prob" -> RosterStatus.P
                "gtd" -> RosterStatus.GTD
                else -> null
            }

            return proStatusCategory ?: suspensionCategory ?: injuryStatusCategory
        }

        /**
         * A null move list yields an empty list. Custom moves are titled from the draft-pick
         * resource with the traded year, other moves with the player's full name; news shows only
         * for a non-blank headline icon.
         */
        private fun getMoves(
            moves: List<Move>?,
            fantasyTeam: FantasyTeam?,
            context: Context,
        ): List<TransactionMove> =
            moves?.map { move ->
                TransactionMove(
                    type = move.type ?: "",
                    title = if (move.type == CUSTOM)
                        context.getString(R.string.draft_pick_title, move.traded_pick_for_year)
                    else (move.player?.fullname ?: ""),
                    subTitle = getMoveSubtitle(move, context),
                    detailsSubtitle = getMoveDetailsSubtitle(move, context),
                    teamAbbr = move.player?.proTeam ?: "",
                    status = getRosterStatus(move.player),
                    isBaseball = fantasyTeam?.isBaseball == true,
                    winningBid = move.winning_bid ?: "",
                    tradedFrom = move.traded_from_team,
                    playerPhotoUrl = move.player?.photo,
                    playerHasNews = move.player?.icons?.headline?.isNotBlank() ?: false,
                    playerProfileInfo = PlayerProfileInfo.buildPlayerProfileInfo(move.player),
                    isTeamPositionPlayer = FantasyDataUtils.isTeamPosition(fantasyTeam?.sport, move.player?.position),
                )
            } ?: listOf()

        /**
         * Either the transaction's own team or any associated transaction's team can match, so
         * both sides of a combined trade are highlighted. The first check compares with teamId and
         * the second with team_id.
         */
        private fun isMyTeam(transaction: Transaction, fantasyTeam: FantasyTeam?): Boolean {
            return transaction.team?.id == fantasyTeam?.teamId ||
                    transaction.associated_transactions?.any{it.team?.id == fantasyTeam?.team_id} ?: false
        }
    }
}
