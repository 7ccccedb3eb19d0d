/*
 * Wraps the standings table for the fragment and, when a glossary is available, appends a spacer
 * row and then a full-width glossary key row to the end of the table.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.items.DataTableGlossaryItem
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableFullWidthRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableSpacerRow
import com.renvivex.sports.fantasy.repository.GlossaryBody

data class StandingsOverallViewData(
        val dataTable: DataTable?,
) {
    companion object {
        /**
         * Label width in dp passed to the glossary item.
         */
        private const val GLOSSARY_LABEL_WIDTH_DPS = 36

        fun buildViewData(
                dataTable: DataTable?,
                glossaryBody: GlossaryBody?,
        ): StandingsOverallViewData {
            // For example, a 10-row table with a glossary becomes 12 rows: the original rows, a
            // spacer, then the key; if either the table or the glossary is null, the table is
            // returned unchanged.
            val dataTableWithKey = if (dataTable != null && glossaryBody?.glossary != null) {
                val glossaryKeyRow = DataTableFullWidthRow(
                        listOf(DataTableGlossaryItem(glossaryBody.glossary, GLOSSARY_LABEL_WIDTH_DPS))
                )

                val newRows = dataTable.rows.toMutableList()
                newRows.add(DataTableSpacerRow())
                newRows.add(glossaryKeyRow)

                // The rows are copied into a new list first, so the incoming dataTable's rows are
                // not modified.
                dataTable.copy(rows = newRows)
            } else {
                dataTable
            }

            return StandingsOverallViewData(dataTableWithKey)
        }
    }
}
