/*
 * Builds the display model for a player's stats-and-projections table from a repository payload
 * whose fields may all be null. The four column lists are mapped from the same column_settings, so
 * index i in headers, widths, alignments and decorations describes one column, while rows come
 * separately from stats.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.getCellDecorationForName
import com.renvivex.sports.fantasy.data.datatable.getWidthForColumnSettings
import com.renvivex.sports.fantasy.repository.player.PlayerOverviewStatsAndProjections

data class StatsAndProjections(
    val title: String,
    val headers: List<String>,
    val statRows: List<StatsRow>,
    val columnWidths: List<ColumnWidth>,
    val columnAlignments: List<CellAlignment>,
    val columnDecorations: List<CellThemeDecoration>
){
    companion object{
        fun buildStatsAndProjections(data: PlayerOverviewStatsAndProjections): StatsAndProjections{
            // A null title becomes an empty string, and null column_settings or stats give empty
            // lists, so the result holds no nulls; a null setting entry still yields a column with
            // an empty header, and alignment falls back to ALIGN_END whenever
            // CellAlignment.fromString returns null.
            return StatsAndProjections(
                title = data.title ?: "",
                headers = data.column_settings?.map { columnSetting -> columnSetting?.title ?: "" } ?: emptyList(),
                columnWidths = data.column_settings?.map { columnSetting ->
                    getWidthForColumnSettings(columnSetting?.width)
                } ?: emptyList(),
                columnAlignments = data.column_settings?.map { columnSetting ->
                    CellAlignment.fromString(columnSetting?.align) ?: CellAlignment.ALIGN_END
                } ?: emptyList(),
                columnDecorations = data.column_settings?.map { columnSetting ->
                    getCellDecorationForName(columnSetting?.color)
                } ?: emptyList(),
                // Missing stat values are shown as an em dash
                statRows = data.stats?.map { stats ->
                    StatsRow(stats = stats?.map {
                        // A null row maps to an empty StatsRow instead of being dropped, so row
                        // count and order match the source.
                        it ?: "\u2014"
                    } ?: emptyList()) } ?: emptyList(),
            )
        }

    }
}
