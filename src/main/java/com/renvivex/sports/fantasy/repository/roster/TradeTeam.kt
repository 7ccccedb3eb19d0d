/*
 * Describes a team in a trade, with its restriction flag and logo kept as nullable strings rather
 * than typed values.
 */
package com.renvivex.sports.fantasy.repository.roster

data class TradeTeam(
    val id: String?,
    val name: String?,
    val trades_restricted: String?,
    val logo: String?
)
