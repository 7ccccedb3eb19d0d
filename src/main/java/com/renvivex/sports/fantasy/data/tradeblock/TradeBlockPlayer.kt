/*
 * Holds one player's trade-block entry as an immutable value; every property is nullable, so any
 * of them may be absent.
 */
package com.renvivex.sports.fantasy.data.tradeblock

data class TradeBlockPlayer(
    val firstname: String?,
    val eligible_for_offense_and_defense: String?,
    val position: String?,
    val icons: Map<String, String>?,
    val lastname: String?,
    val pro_status: String?,
    val profile_url: String?,
    val fullname: String?,
    val id: String?,
    val profile_link: String?,
    val pro_team: String?
)
