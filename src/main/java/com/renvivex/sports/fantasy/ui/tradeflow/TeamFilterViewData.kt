/*
 * Builds a team picker from league teams, leaving out the logged-in team, and preselects the trade
 * partner.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class TeamFilterViewData(
  val filterItems: List<FilterItem>,
  val selectedFilterIndex: Int,
  val showAsLabel: Boolean
) {
  /**
   * Null when the index is out of range or that entry has no team id.
   */
  val selectedTeamId: String?
    get() = filterItems.getOrNull(selectedFilterIndex)?.keys?.get(FILTER_TEAM_ID_KEY)

  companion object {
    const val FILTER_TEAM_ID_KEY = "team_id"

    fun buildViewData(body: LeagueTeamsBody?, tradePartnerId: String?, showAsLabel: Boolean): TeamFilterViewData {
      // A team with a null id gets an empty keys map.
      val filterItems = body?.teams?.filterNot { it.loggedInTeam.parseBoolean() }
        ?.map { FilterItem(label = it.name ?: "", keys = mapOf(FILTER_TEAM_ID_KEY to it.id).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()) } ?: emptyList()
      // A null tradePartnerId matches the first entry without an id; no match gives -1, stored as
      // 0, so even an empty list gets index 0.
      val selectedIndex = filterItems.indexOfFirst { it.keys?.get(FILTER_TEAM_ID_KEY) == tradePartnerId }
      return TeamFilterViewData(
          filterItems = filterItems,
          selectedFilterIndex = if (selectedIndex == -1) 0 else selectedIndex,
          showAsLabel = showAsLabel
      )
    }
  }
}
