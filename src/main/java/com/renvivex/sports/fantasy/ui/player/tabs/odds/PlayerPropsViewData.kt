/*
 * Flattens a PlayerProps response into one display list.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.odds

import com.renvivex.sports.fantasy.repository.player.PlayerProps
import com.renvivex.sports.fantasy.repository.player.StatsCategory
import com.renvivex.sports.fantasy.util.FantasyDataUtils

data class PlayerPropsViewData(
    val description: String,
    val line: String?,
    val overOdds: String?,
    val underOdds: String,

    ) {
    companion object {
        /**
         * Null input gives null, while present input always gives a list, possibly empty.
         */
        fun buildViewData(data: PlayerProps?): List<PlayerPropsViewData>? {
            if (data == null) return null
            val tempList = ArrayList<PlayerPropsViewData>()
            // Categories are visited in StatsCategoryKey declaration order. Any key whose lookup
            // is not a StatsCategory, including null, is skipped.
            data.stats_categories?.let {
                // Each category is looked up on StatsCategories by the enum entry's name
                for (key in StatsCategoryKey.entries) {
                    val item = FantasyDataUtils.getProperty(it, key.name)
                    if (item is StatsCategory) {
                        // The description prefers short_name, then name, then "". A missing under
                        // price becomes "", but a missing over price stays null.
                        tempList.add(
                            PlayerPropsViewData(
                                description = (item.short_name) ?: (item.name) ?: "",
                                line = item.line,
                                overOdds = item.over?.odds,
                                underOdds = (item.under?.odds) ?: "",
                            )
                        )
                    }
                }
            }
            // Misc entries are appended after all categories, with no line and no over odds, and
            // their odds go in underOdds. For example, two matched categories plus one misc entry
            // give three rows with the misc row last.
            data.misc?.map {
                PlayerPropsViewData(
                    description = (it.name).orEmpty(),
                    line = null,
                    overOdds = null,
                    underOdds = (it.odds).orEmpty(),
                )
            }?.let {
                tempList.addAll(it)
            }

            return tempList
        }
    }
}
