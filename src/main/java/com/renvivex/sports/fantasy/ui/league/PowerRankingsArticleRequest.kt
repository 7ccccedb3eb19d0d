/*
 * Parameters that pick one power rankings article: sport, league ID and content ID, each nullable.
 */
package com.renvivex.sports.fantasy.ui.league

data class PowerRankingsArticleRequest(
    val sport: String?,
    val leagueId: String?,
    val contentId: String?
)
