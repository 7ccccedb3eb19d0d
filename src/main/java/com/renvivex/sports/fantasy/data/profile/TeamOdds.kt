/*
 * Groups one team's spread and moneyline odds under its team abbreviation.
 */
package com.renvivex.sports.fantasy.data.profile

data class TeamOdds(
		val spread: SpreadOdds? = null,
		val team_abbr: String? = null,
		val moneyline: MoneyLineOdds? = null
)
