/*
 * Wraps the power rankings table for display and, when both a table and glossary text exist,
 * appends a spacer row and a full-width glossary row to a copy of the table.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.items.DataTableGlossaryItem
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableFullWidthRow
import com.renvivex.sports.fantasy.data.datatable.rows.DataTableSpacerRow
import com.renvivex.sports.fantasy.repository.GlossaryBody

data class PowerRankingsViewData(
    val dataTable: DataTable?,
) {
    companion object {
        private const val GLOSSARY_LABEL_WIDTH_DPS = 32
        fun buildViewData(dataTable: DataTable?, glossaryBody: GlossaryBody?): PowerRankingsViewData {
            return PowerRankingsViewData(
                dataTable = if (dataTable == null || glossaryBody?.glossary == null) dataTable else {
                    dataTable.copy(
                        rows = dataTable.rows.toMutableList().apply {
                            add(DataTableSpacerRow())

                            // The glossary labels get a fixed width of 32 dp.
                            val glossaryText = DataTableGlossaryItem(glossary = glossaryBody.glossary, labelWidthDps = GLOSSARY_LABEL_WIDTH_DPS)
                            val glossaryRow = DataTableFullWidthRow(items = listOf(glossaryText))
                            add(glossaryRow)
                        }
                    )
                }
            )
        }
    }
}
