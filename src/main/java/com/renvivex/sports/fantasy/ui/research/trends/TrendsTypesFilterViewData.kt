/*
 * Turns the TrendTypes enum into filter options: each constant becomes a FilterItem with a
 * localized label and a keys map holding its path value and limit, then the list is paired with
 * the selected index.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import android.content.Context
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class TrendsTypesFilterViewData(val trendTypes: List<FilterItem>, val selectedTrendTypeIndex: Int) {

    companion object {

        const val TYPE_KEY = "type"
        const val LIMIT_KEY = "limit"

        fun buildViewData(context: Context, selectedIndex: Int): TrendsTypesFilterViewData {
            // List order follows TrendTypes declaration order, so selectedIndex refers to a
            // position in that order; it is stored as given.
            val filterTypes = TrendTypes.values().map {
                val extrasMap = mapOf(TYPE_KEY to it.pathValue, LIMIT_KEY to it.limit)
                FilterItem(context.getString(it.labelResource), keys = extrasMap)
            }

            return TrendsTypesFilterViewData(filterTypes, selectedIndex)
        }
    }
}
