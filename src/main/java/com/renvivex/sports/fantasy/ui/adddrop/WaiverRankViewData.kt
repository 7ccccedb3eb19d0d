/*
 * Finds a fantasy team's place in the waiver or FAAB order and counts the teams in that order,
 * both as strings for display.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.WaiverOrderBody

data class WaiverRankViewData(
    val rank: String?,
    val total: String?
) {
    companion object {
        fun buildViewData(
            body: WaiverOrderBody?,
            fantasyTeam: FantasyTeam?,
        ): WaiverRankViewData? {
            if (body == null) return null
            // waiver_order wins whenever it is non-null, and faab_order is used only when it is
            // null.
            val waiverOrder = body.waiver_order ?: body.faab_order

            // Null when teams is empty or no team id matches.
            val team = waiverOrder?.teams?.firstOrNull { team -> team.id == fantasyTeam?.teamId }
            // For example, a matched team with order "3" among 12 teams gives rank "3" and total
            // "12"; with no match, rank is null but total is still set.
            return WaiverRankViewData(
                rank = team?.order,
                total = waiverOrder?.teams?.size?.toString()
            )
        }
    }
}
