/*
 * Groups draft picks by draft year in an insertion-ordered map and exposes the years, the picks
 * for one year and the number of years. Another inventory can be merged in, where each of its
 * years replaces any local entry for the same year.
 */
package com.renvivex.sports.fantasy.data.team.assets

class DraftPickInventory {

    data class DraftPick(
            var year: String? = null,
            var round: Int = 0,
            var round_pick: Int = 0,
            var pick: Int = 0,
            var pick_id: String? = null,
            var orig_teamid: Int = 0,
            var orig_teamname: String? = null
    ) {

        companion object {
            const val UNKNOWN_VALUE = -1
        }
    }

    private var private_years_and_picks_map = mutableMapOf<String, MutableList<DraftPick>>()

    val draftYears: List<String>
        get() = private_years_and_picks_map.keys.toMutableList()

    fun getPicksForDraftYear(year: String?): List<DraftPick>? {
        return private_years_and_picks_map[year]
    }

    fun addDraftPick(year: String?, pick: DraftPick?) {
        // A null or empty year is ignored, so no map key is ever blank.
        if (year.isNullOrEmpty()) {
            return
        }
        // The first pick for a year creates and stores its list; later picks are appended to it in
        // arrival order.
        var picksList = private_years_and_picks_map[year]
        if (picksList == null) {
            picksList = mutableListOf()
            private_years_and_picks_map.put(year, picksList)
        }
        picksList.add(pick ?: return)
    }

    val numberOfYearsAvailable: Int
        get() = private_years_and_picks_map.size

    fun addDraftPickInventoryData(draftPickInventory: DraftPickInventory?) {
        if (draftPickInventory != null) {
            private_years_and_picks_map.putAll(draftPickInventory.private_years_and_picks_map)
        }
    }

}
