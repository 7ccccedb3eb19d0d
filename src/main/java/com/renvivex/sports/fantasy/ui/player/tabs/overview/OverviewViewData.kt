/*
 * Turns a player's overview response, which may be null, into OverviewViewData: display-ready
 * items for each section of the player profile overview tab. buildViewData reads each component in
 * turn. It formats raw strings with formatValue, which substitutes em dashes, and resolves labels
 * and templates through the given Context's string resources. Building the performance chart, next
 * 7 games and stats sections is handed to helper builders. A missing component becomes an empty
 * list, an empty string or a null section, and the server's component_order is passed through
 * unchanged. Nothing is cached, so each call depends only on its arguments.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

import android.content.Context

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.player.Overview
import com.renvivex.sports.fantasy.repository.player.PlayerOverviewPerformanceChart
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.ui.player.OutlookViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

/**
 * A null section field means no item is built for that section; quickInfo and upcomingStarts are
 * never null and fall back to empty lists instead.
 */
data class OverviewViewData(
    val overviewItemOrder: List<String>,
    val quickInfo: QuickInfoViewItems,
    val outlook: OutlookViewItem?,
    val news: NewsViewItem?,
    val upcomingStarts: UpcomingStartsViewItem,
    val matchupCard: MatchupViewItem? = null,
    val performanceChart: PerformanceChartViewItem?,
    val next7Games: List<Next7Games>? = null,
    val statsAndProjections: StatsAndProjections?,
    val playerBio: List<OverviewViewItem>? = null,
    val salariesAndContracts: List<OverviewViewItem>? = null

) {
    companion object {

        /**
         * In this file HIGHLIGHT_BOLD is set only on an oprk stat that has no value; any other
         * oprk highlight is copied from the response as it is.
         */
        const val HIGHLIGHT_BOLD = "bold"
        const val HIGHLIGHT_GREEN = "green"
        const val HIGHLIGHT_RED = "red"

        /**
         * A null overview is accepted: every component then reads as null, giving empty quick
         * info, an upcoming starts header with no count and no games, and null for the remaining
         * sections apart from news, which depends on what buildNewsViewItem accepts.
         */
        fun buildViewData(
            overview: Overview?,
            opponentProTeams: Map<String, ProTeam?>,
            context: Context,
            fantasyTeam: FantasyTeam?,
            playerPosition: String,
            playerIsLocked: Boolean
        ): OverviewViewData {

            val components = overview?.components

            val quickInfo = components?.quick_info
            val outlook = components?.outlook
            val news = components?.news
            val upcomingStarts = components?.upcoming_starts
            val nextGame = components?.next_game
            val upcomingGames = components?.upcoming_games?.games
            val playerBio = components?.player_bio
            val salaryAndContracts = components?.salary_and_contracts

            // Each entry keeps its label, with null as "", and its value after formatValue, so a
            // flagged value "3-1" becomes "3—1" and a blank value becomes "—".
            val primaryItems: List<OverviewViewItem> = quickInfo?.primary?.map { info ->
                val emDashed = info.sub_dash_for_emdash.parseBoolean()
                val value = formatValue(info.value, emDashed)
                OverviewViewItem(info.label ?: "", value)
            } ?: listOf()

            // Same mapping as the primary row; a missing quick_info gives empty lists rather than
            // null.
            val secondaryItems: List<OverviewViewItem> = quickInfo?.secondary?.map { info ->
                val emDashed = info.sub_dash_for_emdash.parseBoolean()
                val value = formatValue(info.value, emDashed)
                OverviewViewItem(info.label ?: "", value)
            } ?: listOf()

            // Unlike quick info, an absent player_bio stays null instead of becoming an empty
            // list.
            val playerBioItem: List<OverviewViewItem>? = playerBio?.map { info ->
                val emDashed = info.sub_dash_for_emdash.parseBoolean()
                val value = formatValue(info.value, emDashed)
                OverviewViewItem(info.label ?: "", value)
            }

            // Salary values skip formatValue, so a blank value stays blank rather than showing an
            // em dash.
            val salaryAndContractsItem: List<OverviewViewItem>? = salaryAndContracts?.map { info ->
                OverviewViewItem(info.label ?: "", info.value ?: "")
            }


            val outlookItem =
                OutlookViewItem(outlook?.season_label ?: "", outlook?.outlook ?: "")
            // The section is dropped when the outlook text is null or blank, even if a season
            // label exists.
            val outlookViewItem =
                if (outlook?.outlook.isNullOrBlank()) null else outlookItem

            // The news item is always built, but it is kept only when the news text or the
            // analysis is non-blank.
            val newsViewItem = NewsViewItem.buildNewsViewItem(news, context).takeIf {
                !news?.news.isNullOrBlank() || !news?.analysis.isNullOrBlank()
            }


            // A count of "2" gives " (2)" for the header template; null, blank or "0" gives "" so
            // the header shows no count.
            val numOfStarts =
                upcomingStarts?.num_of_starts.takeIf { !it.isNullOrBlank() && it != "0" }
                    ?.let {
                        " ($it)"
                    } ?: ""
            val upcomingStartsHeader = context.getString(
                R.string.player_profile_overview_upcoming_starts_header,
                numOfStarts
            )

            // The list position plus one becomes the start's ordinal, so the first game is "1",
            // whatever its period.
            val upcomingStartsGame = upcomingStarts?.games?.mapIndexed { index, game ->
                val teamMediumName = game.opponent?.let { opponentProTeams[it] }?.mediumName

                // A null pitcher name, from a missing opponent_pitcher or from the shortening
                // helper, selects the TBA text and leaves the pitcher stats empty.
                val pitcherName = game.opponent_pitcher?.run {
                    FantasyDataUtils.shortenPlayerNameOrNull(
                        firstname,
                        lastname
                    )
                }

                val startTime =
                    FantasyDataUtils.formatSecondsToDateTime(game.start_time, "E, MMM d, h:mm a")

                val period = context.getString(R.string.player_profile_overview_period_x, game.period)

                val periodNumber = (index + 1).toString()

                val url = FantasyDataUtils.getUrlForTeamLogo(context, fantasyTeam?.sport, game.opponent)

                // Only a home_game that parses true gives "vs "; false or missing gives "@ ".
                val vsGame = if (game.home_game.parseBoolean()) "vs " else "@ "

                // For an away game against "NYY" with no map entry this gives "@ NYY".
                val opponent = vsGame + (teamMediumName ?: game.opponent ?: "")

                // Career W and L default to "0" when blank, but the opponent pitcher's W and L are
                // passed to their template without a default; both ERA values always get em dash
                // substitution.
                UpcomingStartsGame(
                    startTime = startTime,
                    period = period,
                    startingPitcherOrder = periodNumber,
                    opponentTeamLogoUrl = url,
                    opponentTeamDetails = opponent,
                    opponentPitcherName = if (pitcherName == null) context.getString(R.string.player_profile_overview_upcoming_starts_opponent_pitcher_tba) else context.getString(
                        R.string.player_profile_overview_upcoming_starts_opponent_pitcher,
                        pitcherName
                    ),
                    opponentPitcherStats = if (pitcherName != null) context.getString(
                        R.string.player_profile_overview_upcoming_starts_opponent_pitcher_stats,
                        game.opponent_stats?.W,
                        game.opponent_stats?.L,
                        formatValue(game.opponent_stats?.ERA, true)
                    ) else "",
                    careerVsOpponentTeam = context.getString(
                        R.string.player_profile_overview_upcoming_starts_career_vs_opponent,
                        game.opponent,
                        if (game.career_vs_opponent?.W.isNullOrBlank()) "0" else game.career_vs_opponent?.W,
                        if (game.career_vs_opponent?.L.isNullOrBlank()) "0" else game.career_vs_opponent?.L,
                        formatValue(game.career_vs_opponent?.ERA, true)
                    )
                )
            } ?: listOf()

            val upcomingStartsViewItem =
                UpcomingStartsViewItem(upcomingStartsHeader, upcomingStartsGame)

            // A matchup card exists only when next_game is present; isByeWeek is true whenever the
            // bye field is non-null, whatever its value.
            val matchupCard = nextGame?.run {
                MatchupViewItem(
                    isByeWeek = bye != null,
                    sectionTitle = section_title?.value ?: "",
                    startTime = FantasyDataUtils.formatSecondsToDateTime(start_time?.value, "EEEE h:mm a"),
                    weatherIconUrl = FantasyDataUtils.getUrlForWeatherIcon(context, weather?.value),
                    temperature = temperature?.value?.let {
                        context.getString(R.string.temperature, it)
                    } ?: "",
                    helmetUrl = FantasyDataUtils.getURLForTeamHelmet(opponent?.value?.substringAfterLast(" ")),
                    teamAbbr = opponent?.value?.substringAfterLast(" ") ?: "",
                    opponentTeamDetails = opponent?.value ?: "",
                    opponentRecord = opponent_record?.value ?: "",
                    proj = MatchupStat(
                        label = proj?.label
                            ?: context.getString(R.string.player_profile_overview_matchup_card_proj),
                        stat = proj?.value
                            ?: context.getString(R.string.player_profile_overview_matchup_card_not_available),
                        statHighlight = null
                    ),
                    ecr = MatchupStat(
                        label = ecr?.label
                            ?: context.getString(R.string.player_profile_overview_matchup_card_ecr),
                        stat = if (ecr?.value == null) context.getString(R.string.player_profile_overview_matchup_card_not_available) else formatValue(
                            ecr?.value,
                            ecr?.sub_dash_for_emdash.parseBoolean()
                        ),
                        statHighlight = null
                    ),
                    oprk = MatchupStat(
                        label = oprk?.label
                            ?: context.getString(R.string.player_profile_overview_matchup_card_proj),
                        stat = if (oprk?.value == null) context.getString(R.string.player_profile_overview_matchup_card_not_available) else formatValue(
                            oprk?.value,
                            oprk?.sub_dash_for_emdash.parseBoolean()
                        ),
                        statHighlight = if (oprk?.value == null) HIGHLIGHT_BOLD else oprk?.highlight
                    ),
                    careerVsOpponentTeam = ppg,
                    showWeather = !playerIsLocked
                )
            }

            // The chart, next 7 games and stats sections are each built only when their component
            // is present, otherwise they stay null.
            val performanceChart = components?.performance_chart?.let {
                buildPerformanceChart(it, fantasyTeam?.sport, context)
            }

            val next7Games = upcomingGames?.let {
                Next7Games.buildNext7Games(it, playerPosition, fantasyTeam?.sport, context)
            }


            val statsAndProjections =
                components?.stats_and_projections?.let { statsAndProjectionsComponent ->
                    StatsAndProjections.buildStatsAndProjections(statsAndProjectionsComponent)
                }

            // An empty order list is returned when the overview or its component_order is missing.
            val overviewItemOrder = overview?.component_order ?: listOf()

            return OverviewViewData(
                overviewItemOrder = overviewItemOrder,
                quickInfo = QuickInfoViewItems(primaryItems, secondaryItems),
                outlook = outlookViewItem,
                news = newsViewItem,
                upcomingStarts = upcomingStartsViewItem,
                matchupCard = matchupCard,
                performanceChart = performanceChart,
                next7Games = next7Games,
                statsAndProjections = statsAndProjections,
                playerBio = playerBioItem,
                salariesAndContracts = salaryAndContractsItem
            )
        }

        // Blank values show an em dash; otherwise hyphens are optionally swapped for em dashes.
        private fun formatValue(value: String?, subDashForEmDash: Boolean): String {
            // Whitespace-only counts as blank, and every hyphen is replaced, so "-0.5" becomes
            // "—0.5".
            return if (value.isNullOrBlank()) "\u2014" else if (subDashForEmDash) value.replace(
                "-",
                "\u2014"
            ) else value
        }

        /**
         * Builds one bar item per period, a legend, and the index of the period to focus.
         */
        private fun buildPerformanceChart(
            data: PlayerOverviewPerformanceChart,
            sport: String?,
            context: Context
        ): PerformanceChartViewItem {
            val graphData = data.graph_data

            val performanceChartItems = graphData?.periods?.map {
                // The actual score takes priority, and the projection is shown only while no
                // actual exists.
                val value = it?.actual ?: it?.projections
                // Label priority: DNP text, then bye text, then "—" when no score exists, else the
                // raw score string.
                val label = if (it?.dnp.parseBoolean()) {
                    context.getString(R.string.player_profile_perf_chart_dnp)
                } else if (it?.bye.parseBoolean()) {
                    context.getString(R.string.player_profile_perf_chart_bye_points)
                } else if (value == null) {
                    "\u2014"
                } else {
                    value
                }

                // A bye period counts as a projection only while it is not yet past; any other
                // period counts as a projection whenever its actual score is missing.
                val isProjection = if (it?.bye.parseBoolean()) {
                    !it?.is_past_period.parseBoolean()
                } else
                    it?.actual == null
                // A score that is null or not numeric gives a bar value of 0f, while the label
                // still shows its text.
                PerformanceChartItem(
                    isProjection,
                    value?.toFloatOrNull() ?: 0f,
                    label,
                    it?.opponent ?: "",
                    it?.home_game.parseBoolean(),
                    it?.bye.parseBoolean(),
                    period = it?.id ?: ""
                )
            } ?: listOf()

            // The first legend entry with a non-null value supplies barColorHex; it is null when
            // no entry has a value.
            val totalPoints = data.legend?.find { it?.value != null }?.value

            // Legend entries without a value are marked as projection entries.
            val legend = data.legend?.map {
                LegendItem(
                    label = it?.label ?: "",
                    isProjection = it?.value == null
                )
            } ?: listOf()

            // Falls back to the first period when the current one is not in the chart.
            val currentPeriod = performanceChartItems.indexOfFirst {
                // Items are matched by period id; a null current_period never matches, and an
                // empty chart also yields index 0.
                it.period == graphData
                    ?.current_period
            }.takeUnless {
                it == -1
            } ?: 0

            // A missing section title gives an empty title.
            return PerformanceChartViewItem(
                title = data.section_title?.value ?: "",
                legendItems = legend,
                items = performanceChartItems,
                currentItemIndex = currentPeriod,
                barColorHex = totalPoints,
                sport = sport
            )
        }
    }
}
