/*
 * Holds one titled game-log table for the UI: its game rows plus per-column headers, widths,
 * alignments and decorations.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.gamelog

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.CellThemeDecoration
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth

/**
 * GameLogViewData.buildViewData fills the four column lists from one settings list in one order.
 */
data class GameLogSection(
        val title: String,
        val games: List<GameLogItem>,
        val headers: List<String>,
        val columnWidths: List<ColumnWidth>,
        val columnAlignments: List<CellAlignment>,
        val columnDecorations: List<CellThemeDecoration>,
)
