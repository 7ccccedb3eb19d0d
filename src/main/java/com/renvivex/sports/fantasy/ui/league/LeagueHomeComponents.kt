/*
 * Groups the optional sections of a league home screen into one holder. Every section defaults to
 * null, so any subset can be present and an absent section stays null.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeComponents(
    val overview: LeagueHomeOverview? = null,
    val transactions: LeagueHomeTransactions? = null,
    val commish: LeagueHomeSetup? = null,
    val waivers_start: LeagueHomeWaiversStart? = null,
    val league_champions: LeagueHomeChampions? = null,
    val draft_config: LeagueHomeDraftConfig? = null,
    val weekly_recap: LeagueHomeRecap? = null,
    val draft_results: LeagueHomeDraftResults? = null,
    val draft_recap: LeagueHomeDraftRecap? = null,
    val featured_article: LeagueHomeFeaturedArticle? = null,
    val trade_deadline: LeagueHomeTradeDeadline? = null
)
