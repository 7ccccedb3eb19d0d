/*
 * Converts a possibly null filters response into filter items and picks the timeframe flagged
 * selected, falling back to index 0 when none is.
 */
package com.renvivex.sports.fantasy.ui.matchup

import com.renvivex.sports.fantasy.repository.roster.ScoreboardFiltersBody
import com.renvivex.sports.fantasy.util.parseBoolean

data class ScoreboardFilterViewData(
    val items: List<ScoreboardFilterItem>,
    val selectedItemIndex: Int,
    val initialSelectedIndex: Int
) {
    companion object {
        fun buildViewData(body: ScoreboardFiltersBody?): ScoreboardFilterViewData {
            // A null anywhere in the chain gives an empty list; a missing label or value becomes
            // an empty string, while href stays nullable.
            val items = body?.scoreboard_filters?.timeframes?.map { timeframeBean ->
                ScoreboardFilterItem(timeframeBean.label ?: "", timeframeBean.href, timeframeBean.value ?: "")
            } ?: listOf()
            val selectedItemIndex = body?.scoreboard_filters?.timeframes?.indexOfFirst { timeframeBean ->
                parseBoolean(timeframeBean.selected)
            } ?: -1
            // No match gives -1, so 0 is used even for an empty list; flags false,true give 1.
            val initialSelectedIndex = if (selectedItemIndex >= 0) selectedItemIndex else 0
            return ScoreboardFilterViewData(items, initialSelectedIndex, initialSelectedIndex)
        }
    }
}
