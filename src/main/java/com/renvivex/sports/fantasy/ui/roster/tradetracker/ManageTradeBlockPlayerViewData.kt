/*
 * Turns a TradeBlockPlayer into a view row of plain strings, a roster status and a flag for
 * whether the player is on the block.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker

import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.getRosterStatus
import com.renvivex.sports.fantasy.repository.roster.TradeBlockPlayer

data class ManageTradeBlockPlayerViewData(
    val teamAbbr: String,
    val fullName: String,
    val eligiblePositionsLabel: String,
    val playerId: String,
    val primaryPosition: String,
    val status: RosterStatus?,
    val isOnTheBlock: Boolean
) {
    companion object {
        /**
         * Missing text fields become empty strings, never null. The status from getRosterStatus
         * may still be null. The on-block flag comes from the caller, not from the player.
         */
        fun buildViewData(player: TradeBlockPlayer, isOnTheBlock: Boolean): ManageTradeBlockPlayerViewData {
            return ManageTradeBlockPlayerViewData(
                player.pro_team.orEmpty(),
                player.fullname.orEmpty(),
                player.eligible_positions_display.orEmpty(),
                player.id.orEmpty(),
                player.position.orEmpty(),
                status = getRosterStatus(player),
                isOnTheBlock
            )
        }
    }
}
