/*
 * Builds the view data from the table's draft_type parameter. "none" and "skip" both mark that no
 * draft took place, and each gets its own message string. Any other value, or a null table or
 * params, leaves noDraft false and the message null.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.TabbedDataTable

/**
 * [DraftResultsViewData] holds the draft results table and, when no draft took place,
 * the message resource explaining why.
 */
data class DraftResultsViewData(
        val tabbedDataTable: TabbedDataTable?,
        val noDraft: Boolean = false,
        val noDraftMessageResource: Int? = null) {

    companion object {
        fun buildViewData(tabbedDataTable: TabbedDataTable?): DraftResultsViewData {
            val draftType = tabbedDataTable?.params?.draft_type
            var noDraft = (draftType == "none")
            var noDraftMessageResource: Int? = if (noDraft) R.string.draft_results_none else null

            // This check runs after the "none" default is set and replaces its message. For
            // example, "skip" gives noDraft true with draft_results_skipped, while "none" keeps
            // draft_results_none.
            if(draftType == "skip") {
                noDraft = true
                noDraftMessageResource = R.string.draft_results_skipped
            }

            return DraftResultsViewData(
                    tabbedDataTable = tabbedDataTable,
                    noDraft = noDraft,
                    noDraftMessageResource = noDraftMessageResource
            )
        }

    }
}
