/*
 * Turns roster data into one flat row list for a table, along with per-column alignment and width
 * and a count of filled player slots. The full-roster builder walks the sections in order and sums
 * each section's projections into its header text. The selected-player builder emits a spacer and
 * then a single row. Both builders share the same conversion from column settings.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.getColumnWidthOrDefault
import com.renvivex.sports.fantasy.repository.roster.RosterColumnSettings
import kotlin.text.toFloatOrNull

data class RosterPlayersViewData(
    val rows: List<RosterViewItem>,
    val columnInfo: List<RosterColumnInfo>,
    val playerCount: Int
) {
    companion object {
        fun buildViewDataForSelectedPlayer(
            context: Context,
            player: RosterTablePlayer,
            columnSettings: List<RosterColumnSettings>,
            isDaily: Boolean,
            showNextGame: Boolean
        ): RosterPlayersViewData {
            val rows = mutableListOf<RosterViewItem>()
            // The spacer goes first so that the single row sits in the same position below the
            // header as it would in the full roster.
            val playerRow = RosterViewItem.RosterPlayerRow(player, isDaily, showNextGame)
            rows += RosterViewItem.EmptySpacePlaceholder
            rows += playerRow

            val columnInfo = columnInfoFromColumnSettings(columnSettings)
            // The count is 1 only when the slot actually holds a player, so an empty slot reports
            // 0.
            return RosterPlayersViewData(
                rows,
                columnInfo,
                if (player.player != null) 1 else 0
            )
        }

        fun buildViewData(
            context: Context,
            roster: Roster,
            columnSettings: List<RosterColumnSettings>,
            isDaily: Boolean,
            showProjectionsInHeader: Boolean,
            includeEmptySections: Boolean,
            showNextGame: Boolean
        ): RosterPlayersViewData {
            val rows = mutableListOf<RosterViewItem>()

            // Counts only slots whose player is non-null, while rows are still built for empty
            // slots.
            var playerCount = 0
            for (section in roster.rosterSections) {
                // Reset for each section, so every header shows only its own section's total.
                var projectedPoints = 0.0f
                val sectionPlayerRows = mutableListOf<RosterViewItem>()
                for (player in section.players) {
                    if (player.player != null) {
                        playerCount++
                    }
                    val playerRow = RosterViewItem.RosterPlayerRow(player, isDaily, showNextGame)
                    // A null or non-numeric projection adds 0 rather than failing.
                    projectedPoints += player.projectedPoints?.toFloatOrNull() ?: 0.0f
                    sectionPlayerRows += playerRow
                }
                // Totals below 1000 use the float format; for example, 1234.7 instead goes through
                // toInt and shows as 1234.
                val projectionText = if (projectedPoints < 1000.0f)
                    context.getString(R.string.roster_section_header_proj_float, projectedPoints)
                else
                    context.getString(
                        R.string.roster_section_header_proj_int,
                        projectedPoints.toInt()
                    )
                val sectionHeader = RosterViewItem.RosterSectionHeader(
                    section.title, projectionText, showProjectionsInHeader)
                // Empty slots still produce rows, so the header is dropped only for sections whose
                // players list is empty, unless includeEmptySections is set.
                if (includeEmptySections || sectionPlayerRows.isNotEmpty()) {
                    rows += sectionHeader
                }
                rows += sectionPlayerRows
            }

            val columnInfo = columnInfoFromColumnSettings(columnSettings)

            return RosterPlayersViewData(
                rows,
                columnInfo,
                playerCount
            )
        }

        private fun columnInfoFromColumnSettings(columnSettings: List<RosterColumnSettings>): List<RosterColumnInfo> {
            return columnSettings.mapIndexed { index, settings ->
                val align = CellAlignment.fromString(settings.align) ?: CellAlignment.ALIGN_END
                // The first column gets a default width of its own, and every other column
                // defaults to 50 pixels.
                val defaultWidth = if (index == 0) {
                    ColumnWidth.PercentRemainingSpace(5, 268)
                } else {
                    ColumnWidth.Pixel(50)
                }
                // A null width skips the parse and uses the default directly.
                val columnWidth = settings.width?.let { getColumnWidthOrDefault(it, defaultWidth) } ?: defaultWidth
                RosterColumnInfo(align, columnWidth)
            }
        }
    }
}
