/*
 * Turns the league owners response into one untitled filter section whose first row addresses the
 * whole league, followed by the eligible owners, with that first row preselected.
 */
package com.renvivex.sports.fantasy.ui.league.messages.create

import com.renvivex.sports.fantasy.repository.league.LeagueOwnersBody
import com.renvivex.sports.fantasy.util.parseBoolean
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class ComposeMessageViewData(
  val owners: List<FilterSection>,
  val selectedOwnerIndex: Int
) {
  companion object {

    /**
     * Key under which each row stores its owner id; sendMessage reads it back from the selected
     * row to choose recipients.
     */
    const val FILTER_KEY = "ownerId"
    const val TEXT_FIELD_NONE = "none"
    const val TEXT_FIELD_SUBJECT = "subjectTextField"
    const val TEXT_FIELD_BODY = "bodyTextField"

    fun buildViewData(data: LeagueOwnersBody?): ComposeMessageViewData {
      val items = ArrayList<FilterItem>()

      // Always row 0 with an empty owner id; selectedOwnerIndex 0 picks it, and sendMessage then
      // sends no owner ids.
      items.add(FilterItem("Entire League", keys = mapOf(FILTER_KEY to "")))

      // Vacant teams and the logged-in owner are dropped and the rest are sorted by name, so null
      // names come first and show blank; a null response leaves only row 0.
      data?.owners?.filter {
        !it.team?.is_vacant.parseBoolean() && !it.logged_in_owner.parseBoolean()
      }?.sortedBy { it.name }?.map {
        FilterItem(it.name ?: "", keys = mapOf(FILTER_KEY to it.id.orEmpty()))
      }?.forEachIndexed { _, filterItem ->
        items.add(filterItem)
      }
      return ComposeMessageViewData(
        owners = listOf(
          FilterSection(
            title = "",
            items = items
          )
        ),
        selectedOwnerIndex = 0 // entire league
      )
    }
  }
}
