/*
 * Groups pending trades with a policy, deadline, trade teams and an optional alert, all nullable.
 */
package com.renvivex.sports.fantasy.repository.roster

data class PendingTrades(
    val policy: String?,
    val trades: List<PendingTrade>?,
    val deadline: String?,
    val teams: List<TradeTeam>?,
    val alert: RosterMenuAlert?
)
