package com.renvivex.sports.fantasy.ui.roster.scoutteam

import android.content.Context
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

/**
 * selectedSectionIndex indexes filterSections, and selectedFilterIndex indexes that section's
 * items.
 */
data class ScoutTeamFilterViewData(
    val filterSections: List<FilterSection>,
    val selectedSectionIndex: Int,
    val selectedFilterIndex: Int,
) {
    companion object {

        const val SECTION_TITLE = "section_title"

        /**
         * Keys in each FilterItem's keys map. They carry the roster view's view, stats
         * period and stats type values unchanged.
         */
        const val FILTER_KEY_STATS_PERIOD = "stats_period"
        const val FILTER_KEY_STATS_TYPE = "stats_type"
        const val FILTER_KEY_VIEW = "view"

        /**
         * Maps the roster views body to filter sections, one filter item per section view. Missing titles and
         * labels become empty strings and missing sections or views become empty lists.
         */
        fun buildViewData(
            context: Context,
            rosterViewsBody: RosterViewsBody?,
        ): ScoutTeamFilterViewData {
            // Selection always starts at the first section and filter. When there are no sections,
            // index 0 matches nothing, so readers must check bounds first.
            return ScoutTeamFilterViewData(
                filterSections = rosterViewsBody?.views?.sections?.map { section ->
                    FilterSection(
                        title = section.title ?: "",
                        items = section.views?.map { views ->
                            FilterItem(
                                label = views.display_label ?: "",
                                keys = listOfNotNull(
                                    views.view?.let { FILTER_KEY_VIEW to it },
                                    views.stats_period?.let { FILTER_KEY_STATS_PERIOD to it },
                                    views.stats_type?.let { FILTER_KEY_STATS_TYPE to it },
                                ).toMap(),
                            )
                        } ?: emptyList(),
                    )
                } ?: emptyList(),
                selectedFilterIndex = 0,
                selectedSectionIndex = 0,
            )
        }
    }
}
