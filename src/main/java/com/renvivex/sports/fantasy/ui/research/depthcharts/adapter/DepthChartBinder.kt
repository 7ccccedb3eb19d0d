/*
 * Turns one depth-chart response into per-position charts held in a LeagueDepthChartCollection.
 * bind empties the collection and walks the positions. For each position with teams,
 * createRowConfig first sizes the columns from every team's player orders, then the chart is
 * fetched or created with that layout. Each team then gets a row, with its bye week taken from its
 * first player, and its players are placed into columns by order. createRowConfig and
 * bindChartPlayers map orders to columns the same way, so the computed sizes match the players
 * later added.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts.adapter

import android.content.Context

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartsBody
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel.ColumnConfigFactory
import com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel.LeagueDepthChartCollection
import com.renvivex.sports.fantasy.ui.research.depthcharts.viewmodel.PositionChart
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import kotlin.math.max

/**
 * Rebuilds every position chart for the league from one depth-chart response, replacing whatever
 * the collection held before.
 */
// The chart order as a number; an order that is not a number counts as 0.
private val Player.orderNumber: Int get() = FantasyDataUtils.defaultIfNotInteger(order, 0)

object DepthChartBinder {
    fun bind(
        context: Context?,
        leagueKey: FantasyLeagueKey,
        body: DepthChartsBody?,
        allCharts: LeagueDepthChartCollection
    ) {
        // The collection is emptied before the null check, so a null body or one with no positions
        // leaves it empty rather than keeping the previous charts.
        allCharts.clear()

        if (!body?.depth_chart?.positions.isNullOrEmpty()) {
            val positions = body?.depth_chart?.positions ?: emptyList()

            for (position in positions) {
                bindDepthChart(context, leagueKey, allCharts, position)
            }
        }
    }

    private fun bindDepthChart(
        context: Context?,
        fantasyLeagueKey: FantasyLeagueKey,
        charts: LeagueDepthChartCollection,
        position: DepthChartsBody.Position
    ) {
        // A position with no teams gets no chart at all.
        if (!position.teams.isNullOrEmpty()) {
            val specialConfig = createRowConfig(context, fantasyLeagueKey.sport, position)
            // The freshly computed layout only takes effect when no chart with this abbreviation
            // exists yet; a repeated abbreviation in the response reuses the first chart and its
            // column sizes.
            val positionChart: PositionChart = charts.getOrCreateChartForPosition(position.abbr!!, specialConfig)

            val teams = position.teams ?: emptyList()
            for (team in teams) {
                val teamRow = positionChart.getOrCreateRowForProTeam(team.abbr!!)

                if (!team.players.isNullOrEmpty()) {
                    // Only the first player's bye week is read, and the whole team row shares it.
                    teamRow.proTeam.byeWeek = extractFootballByeWeek(team.players!![0].byeWeek)
                }

                bindChartPlayers(teamRow, team.players ?: emptyList())
            }
        }
    }

    // Splits on commas and returns the first piece, as written, whose integer value lies in 1..16.
    // For example "0,7" gives "7". Returns an empty string when no piece qualifies or the input is
    // null or empty.
    private fun extractFootballByeWeek(byeWeek: String?): String {
        if (byeWeek.isNullOrEmpty()) {
            return ""
        }

        for (pair in byeWeek.split(",")) {
            val week = FantasyDataUtils.defaultIfNotInteger(pair, 0)

            if (week in 1..16) {
                return pair
            }
        }
        return ""
    }

    private fun bindChartPlayers(row: PositionChart.Row, players: List<Player>) {
        if (players.isNotEmpty()) {
            val config = row.columnConfig

            for (i in players.indices) {
                val player = players[i]

                val chartPlayer = PositionChart.ChartPlayer()
                chartPlayer.fullName = if (player.fullname == null) "" else player.fullname!!
                chartPlayer.id = if (player.id == null) "" else player.id!!
                chartPlayer.position = if (player.position == null) "" else player.position!!

                // Trending: 1 = hot, 2 = cold, 0 = neither
                val icons = player.icons
                // Hot wins when both flags are set.
                if (icons != null && icons.isHot) {
                    chartPlayer.trending = PositionChart.ChartPlayer.TRENDING_HOT
                } else if (icons != null && icons.isCold) {
                    chartPlayer.trending = PositionChart.ChartPlayer.TRENDING_COLD
                } else {
                    chartPlayer.trending = PositionChart.ChartPlayer.NO_TREND
                }

                // This is the same mapping createRowConfig counts with. With 3 columns, orders 1
                // and 2 go to columns 0 and 1, and orders 3, 5 or higher all go to column 2.
                if (player.orderNumber >= config.columnCount) {
                    row.addChartPlayer(config.columnCount - 1, chartPlayer)
                } else {
                    row.addChartPlayer(player.orderNumber - 1, chartPlayer)
                }
            }
        }
    }

    fun createRowConfig(
        context: Context?,
        sport: String?,
        positionInfo: DepthChartsBody.Position
    ): PositionChart.ColumnConfig {
        val config = ColumnConfigFactory.createConfig(context, sport, positionInfo.abbr!!)
        // Per column, the largest number of players that any single team places there.
        val columnsSizes = IntArray(config.columnCount)
        val teams = positionInfo.teams ?: emptyList()
        for (team in teams) {
            val teamPlayersSize = IntArray(config.columnCount)

            val players = team.players ?: emptyList()
            for (item in players) {
                val index: Int
                val order = item.orderNumber

                // Orders above the column count fold into the last column. An order below 1 gives
                // a negative index, and that player is not counted.
                index = if (order > columnsSizes.size) {
                    teamPlayersSize.size - 1
                } else {
                    order - 1
                }
                if (index > -1) {
                    teamPlayersSize[index]++
                }
            }

            for (i in teamPlayersSize.indices) {
                val value = teamPlayersSize[i]
                // Keeps the per-column maximum across teams. With 3 columns, orders [1,1,2,7]
                // count as [2,1,1] and orders [1,3,3,3,3,3] as [1,0,5], giving [2,1,5].
                columnsSizes[i] = max(columnsSizes[i].toDouble(), value.toDouble()).toInt()
            }
        }

        // Widen columns whose busiest team holds more players than one cell allows
        for (i in columnsSizes.indices.reversed()) {
            // Division rounded up: 5 to 8 players with a cell limit of 4 give 2 and 9 gives 3, so
            // every player has a cell; 4 or fewer give at most 1, which leaves the column size
            // unchanged.
            val value = (columnsSizes[i] + config.maxAllowedItemsInCell - 1) / config.maxAllowedItemsInCell

            // A column no team uses gives 0 here and keeps the size its layout was created with.
            if (value > 0) {
                config.setColumnSize(i, max(value.toDouble(), 1.0).toInt())
            }
        }

        return config
    }
}
