/*
 * Title and description of the league home trade deadline card; either may be null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeTradeDeadline(
        val title: String? = null,
        val description: String? = null
)
