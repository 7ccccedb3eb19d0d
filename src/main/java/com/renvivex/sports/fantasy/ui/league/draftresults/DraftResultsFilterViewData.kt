/*
 * Turns a nullable draft results filter body into a list of filter items, the selected index and
 * that item's label. Each entry uses its display label, or an empty string when that is missing,
 * and a keys map that holds only the label and season values present.
 */
package com.renvivex.sports.fantasy.ui.league.draftresults

import com.renvivex.sports.fantasy.repository.league.DraftResultsFilterBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class DraftResultsFilterViewData (
        val filters: List<FilterItem>,
        val selectedFilterIndex: Int,
        val selectedFilterDisplayLabel: String?
) {
    companion object {

        const val FILTER_LABEL_KEY: String = "label"
        const val FILTER_SEASON_KEY: String = "season"

        fun buildViewData(body: DraftResultsFilterBody?,
                          selectedFilterIndex: Int = 0): DraftResultsFilterViewData {
            // A null body or null results_filter gives an empty list. listOfNotNull drops a
            // missing label or season, so each keys map has zero to two entries.
            val filters: List<FilterItem> = body?.results_filter?.map { filter ->
                FilterItem(
                        filter.display_label ?: "",
                        keys = listOfNotNull(
                                filter.label?.let { FILTER_LABEL_KEY to it },
                                filter.season?.let { FILTER_SEASON_KEY to it }).toMap()
                )
            } ?: listOf()

            // getOrNull returns null for an index outside the list instead of throwing. For
            // example, the default index 0 on an empty list gives a null label.
            return DraftResultsFilterViewData(
                    filters = filters,
                    selectedFilterIndex = selectedFilterIndex,
                    selectedFilterDisplayLabel = filters.getOrNull(selectedFilterIndex)?.label
            )
        }
    }
}
