/*
 * Defines every kind of row a roster list can hold as one sealed hierarchy, so a when over
 * RosterViewItem can cover all cases without an else branch. Rows that carry data are data
 * classes, which compare equal when all their fields match. Rows without state are singleton
 * objects, so each has one shared instance.
 */
package com.renvivex.sports.fantasy.ui.roster

import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth

sealed class RosterViewItem {
    data class RosterTeam(
        val teamId: String,
        val teamLogo: String,
        val teamName: String,
        val owners: String,
        val record: String,
        val sport: String
    ) : RosterViewItem()

    data class RosterActions(
        val isMyTeam: Boolean,
        val actions: List<RosterAction>
    ) : RosterViewItem()

    object EmptySpacePlaceholder : RosterViewItem()

    data class RosterWarnings(val warnings: List<String>) : RosterViewItem()

    /**
     * All three fields are nullable, so any of deadline, selected and limit may be absent.
     */
    data class KeeperSelection(val deadline: String?, val selected: String?, val limit: String?) : RosterViewItem()

    data class ManageRosterMessage(val message: String?) : RosterViewItem()

    data class AdditionalOption(val option: AdditionalRosterOption) : RosterViewItem()

    object AdditionalOptionsHeader : RosterViewItem()

    /**
     * Holds both filter lists, plus a width and a section/item index pair for each dropdown; as a
     * data class, a change to any single index makes an unequal item.
     */
    data class RosterTableViewFilters(
        val rosterLineupPeriodsFilter: List<RosterLineupPeriodsFilter>,
        val rosterViewsFilter: List<RosterViewsFilter>,
        val isFootball: Boolean,
        val isOffSeason: Boolean,
        val periodDropdownWidth: DropdownFilterMenuWidth,
        val viewsDropdownWidth: DropdownFilterMenuWidth,
        val selectedPeriodSectionIndex: Int,
        val selectedPeriodItemIndex: Int,
        val selectedViewSectionIndex: Int,
        val selectedViewItemIndex: Int
    ) : RosterViewItem()

    object Spacer : RosterViewItem()

    data class RosterSectionHeader(
        val title: String?,
        val projectedPoints: String?,
        val showProjectedPoints: Boolean
    ) : RosterViewItem()

    data class RosterPlayerRow(
        val rosterPlayer: RosterTablePlayer,
        val isDaily: Boolean,
        val showNextGame: Boolean
    ) : RosterViewItem()

    data class RosterPolicies(val title: String, val firstPolicy: RosterPolicy?, val secondPolicy: RosterPolicy?) : RosterViewItem()

    object LoadingItem : RosterViewItem()

    /**
     * Nests a RosterTeam, itself a RosterViewItem, so the same team fields can be a row of their
     * own or sit inside this component together with the isMyTeam flag.
     */
    data class RosterTeamComponent(val rosterTeam: RosterTeam, val isMyTeam: Boolean) : RosterViewItem()

    object Sportsline : RosterViewItem()

    object Divider : RosterViewItem()
}
