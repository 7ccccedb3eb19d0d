/*
 * Turns a pending-trades response into screen data: a formatted deadline, a pending count, an
 * empty-state message, trade cards, the other teams and an optional alert. Every field falls back
 * to a default when the body or its parts are null. A null body gives a count of 0, empty lists, a
 * null alert and the immediate-policy message.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import android.content.Context
import androidx.annotation.StringRes
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.PendingTradesBody
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class TradeTrackerViewData(
    val deadline: String?,
    val pendingCount: Int,
    @StringRes
    val emptyMessage: Int,
    val trades: List<TradeCardViewData>,
    val teams: List<TradesTeam>,
    val alert: TradeTeamsAlert?
) {
    companion object {
        fun buildViewData(body: PendingTradesBody?, context: Context, fantasyTeam: FantasyTeam?): TradeTrackerViewData {
            // Drops the user's own team. When fantasyTeam is null, each id is compared against
            // null, so only teams with a null id are removed.
            val otherTeams = body?.pending_trades?.teams?.filter{ it.id != fantasyTeam?.team_id }
            // This counts all teams, including the user's own, unlike otherTeams, and each trade
            // card receives it.
            val teamsCount = body?.pending_trades?.teams?.size ?: 0
            // Reformats a yyyyMMdd date string into a weekday, month and day label.
            val deadline = FantasyDataUtils.rearrangeDateStringRepresentation(
                    body?.pending_trades?.deadline, "yyyyMMdd",
                    "EEE, MMM d"
            )
            val amount = body?.pending_trades?.trades?.size ?: 0
            // With "approve", commissioners see the voting text and everyone else sees the
            // immediate text. "vote" always gives voting, and null or any other value gives
            // immediate.
            val empty = when (body?.pending_trades?.policy) {
                "approve" -> if (fantasyTeam?.isCommissioner == true) R.string.tradetracker_empty_description_voting else R.string.tradetracker_empty_description_immediate
                "vote" -> R.string.tradetracker_empty_description_voting
                else -> R.string.tradetracker_empty_description_immediate
            }
            val trades = body?.pending_trades?.trades?.map{ TradeCardViewData.buildViewData(it, teamsCount, context, fantasyTeam) } ?: listOf()

            val teams = otherTeams?.map{ TradesTeam(it.id ?: "", it.name ?: "", it.trades_restricted.parseBoolean())} ?: listOf()

            // An alert is built only when the response has one. A missing message or title becomes
            // an empty string, and the message is passed before the title.
            val alert = if (body?.pending_trades?.alert != null) TradeTeamsAlert(body.pending_trades.alert.message ?: "",
                    body.pending_trades.alert.title ?: "") else null

            return TradeTrackerViewData(deadline, amount, empty, trades, teams, alert)
        }
    }
}
