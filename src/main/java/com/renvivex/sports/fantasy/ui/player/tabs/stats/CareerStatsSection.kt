/*
 * Describes one titled career-stats table, built by CareerStatsViewData.buildViewData from one
 * server section.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.stats

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth

/**
 * The header, width, alignment and decoration lists come from the same column settings, so they
 * match by index.
 */
data class CareerStatsSection(
    val title: String,
    val years: List<CareerStatsItem>,
    val careerTotals: CareerStatsItem?,
    val headers: List<String>,
    val columnWidths: List<ColumnWidth>,
    val columnAlignments: List<CellAlignment>,
    val columnDecorations: List<CellThemeDecoration>
)
