/*
 * Turns the lineup-period and view response bodies into one RosterTableViewFilters, wrapped in
 * this class, that drives two sectioned dropdowns. buildViewData maps each body's sections and
 * items into UI models and picks each dropdown's width from the sport, the daily-lineup setting
 * and the season status. It also stores the selected section and item indices it is given. The two
 * getters then use those stored indices to find the selected period and view.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterLineupPeriodsBody
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth

data class RosterTableViewFiltersViewData(val filters: RosterViewItem.RosterTableViewFilters) {
    /**
     * Looks up the section first and then the item inside it; yields null when either index is out
     * of range or a list is empty, e.g. section index 1 with only one section.
     */
    val selectedLineupPeriod get() = filters.rosterLineupPeriodsFilter.getOrNull(
        filters.selectedPeriodSectionIndex
    )?.rosterLineupPeriods?.getOrNull(filters.selectedPeriodItemIndex)

    val selectedView get() = filters.rosterViewsFilter.getOrNull(
        filters.selectedViewSectionIndex
    )?.rosterViews?.getOrNull(filters.selectedViewItemIndex)

    companion object {
        // Season codes matched against the views body's season_status in getViewsDropdownWidth.
        const val PRE_SEASON_STATE = "pre"
        const val IN_SEASON_STATE = "reg"
        const val POST_SEASON_STATE = "pst"

        fun buildViewData(
            rosterLineupPeriodsBody: RosterLineupPeriodsBody?,
            rosterViewsBody: RosterViewsBody?,
            fantasyTeam: FantasyTeam?,
            selectedPeriodSectionIndex: Int = 0,
            selectedPeriodItemIndex: Int = 0,
            selectedViewSectionIndex: Int = 0,
            selectedViewItemIndex: Int = 0,
        ): RosterTableViewFiltersViewData {
            // A null team counts as not football.
            val isSportFootball = fantasyTeam?.isFootball ?: false
            // A null body, or missing filters, sections, periods or views, gives empty lists;
            // missing titles and labels become "", while dropdownLabel, lineupPoint, lineupPeriod,
            // view, statsType, statsPeriod and timeframe pass through unchanged.
            val rosterTableViewFilters = RosterViewItem.RosterTableViewFilters(
                rosterLineupPeriodsFilter = rosterLineupPeriodsBody?.lineup_periods
                    ?.filters?.map { filters ->
                        RosterLineupPeriodsFilter(
                            sectionTitle = filters.title ?: "",
                            rosterLineupPeriods = filters.periods?.map { periodFilter ->
                                RosterLineupPeriod(
                                    title = periodFilter.display_label ?: "",
                                    subTitle = periodFilter.sub_label ?: "",
                                    dropdownLabel = periodFilter.dropdown_label,
                                    lineupPoint = periodFilter.lineup_point,
                                    lineupPeriod = periodFilter.lineup_period
                                )
                            } ?: listOf()
                        )
                    } ?: listOf(),
                rosterViewsFilter = rosterViewsBody?.views
                    ?.sections?.map { section ->
                        RosterViewsFilter(
                            sectionTitle = section.title ?: "",
                            rosterViews = section.views?.map { view ->
                                RosterView(
                                    title = view.display_label ?: "",
                                    view = view.view,
                                    statsType = view.stats_type,
                                    statsPeriod = view.stats_period,
                                    timeframe = view.timeframe
                                )
                            } ?: listOf()
                        )
                    } ?: listOf(),
                periodDropdownWidth = getPeriodsDropdownWidth(
                    isSportFootball,
                    rosterLineupPeriodsBody?.lineup_periods
                        ?.settings?.daily_lineups.parseBoolean()
                ),
                viewsDropdownWidth = getViewsDropdownWidth(
                    isSportFootball,
                    rosterViewsBody?.views?.season_status
                ),
                selectedPeriodSectionIndex = selectedPeriodSectionIndex,
                selectedPeriodItemIndex = selectedPeriodItemIndex,
                selectedViewSectionIndex = selectedViewSectionIndex,
                selectedViewItemIndex = selectedViewItemIndex,
                isOffSeason = rosterLineupPeriodsBody?.lineup_periods
                    ?.settings?.offseason.parseBoolean(),
                isFootball = fantasyTeam?.isFootball ?: false
            )
            // Selection indices default to 0, so without explicit values the first item of the
            // first section is selected when it exists.
            return RosterTableViewFiltersViewData(rosterTableViewFilters)
        }

        // Weekly non-football leagues get LARGE; football or daily-lineup leagues get MEDIUM, e.g.
        // a daily baseball league gives MEDIUM.
        private fun getPeriodsDropdownWidth(
            isSportFootball: Boolean,
            isDailyLineups: Boolean,
        ): DropdownFilterMenuWidth {
            return if (isSportFootball || isDailyLineups) {
                DropdownFilterMenuWidth.MEDIUM
            } else {
                DropdownFilterMenuWidth.LARGE
            }
        }

        private fun getViewsDropdownWidth(
            isSportFootball: Boolean,
            seasonState: String?
        ): DropdownFilterMenuWidth {
            // "pre" gives MEDIUM, "pst" gives SMALL, and "reg" gives LARGE unless the sport is
            // football, which gives MEDIUM; a null or unknown status falls to MEDIUM, e.g. a
            // non-football team in "reg" gets LARGE.
            return when (seasonState) {
                PRE_SEASON_STATE -> DropdownFilterMenuWidth.MEDIUM
                POST_SEASON_STATE -> DropdownFilterMenuWidth.SMALL
                IN_SEASON_STATE -> {
                    if (isSportFootball) {
                        DropdownFilterMenuWidth.MEDIUM
                    } else {
                        DropdownFilterMenuWidth.LARGE
                    }
                }
                else -> DropdownFilterMenuWidth.MEDIUM
            }

        }
    }
}
