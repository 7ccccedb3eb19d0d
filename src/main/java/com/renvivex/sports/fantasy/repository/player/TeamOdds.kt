/*
 * Holds one team's abbreviation with its moneyline and spread odds, each possibly null.
 */
package com.renvivex.sports.fantasy.repository.player

data class TeamOdds(
    val team_abbr: String?,
    val moneyline: MoneyLineOdds?,
    val spread: SpreadOdds?
)
