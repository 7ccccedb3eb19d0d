/*
 * Turns a transaction-types body into filter items, each pairing a display label with its filter
 * string, with the first selected.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import com.renvivex.sports.fantasy.repository.league.TransactionTypesFilterBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

/**
 * View data for the Transaction Type Filters
 */
data class TransactionTypesFilterViewData(
    val filters: List<FilterItem>,
    val selectedFilterIndex: Int
) {
    companion object {
        const val FILTER_STRING_KEY = "filter_string"

        /**
         * A null body or filter list gives an empty list, and no catch-all entry is added, so
         * index 0 is the body's first filter.
         */
        fun buildViewData(body: TransactionTypesFilterBody?): TransactionTypesFilterViewData {
            return TransactionTypesFilterViewData(
                filters = body?.filters?.map {
                    // Null labels or filter strings become empty strings.
                    FilterItem(
                        label = it.display_label.orEmpty(),
                        keys = mapOf(FILTER_STRING_KEY to it.filter.orEmpty())
                    )
                } ?: listOf(),
                selectedFilterIndex = 0
            )
        }
    }
}
