/*
 * Groups a player's fantasy, career and projected statistics for one season year, which stays
 * UNKNOWN_YEAR until set.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class PlayerStats {
    var fantasyStats = FantasyStats()
    var careerStats = CareerStats()
    var mProjectedStatsList: MutableList<ProjectedStats> = ArrayList()
    var year = UNKNOWN_YEAR
    fun clear() {
        fantasyStats.clear()
        careerStats.clear()
        mProjectedStatsList.clear()
        year = UNKNOWN_YEAR
    }

    /**
     * Read-only view of the same list, so entries added through addToProjectedStatsList appear
     * here; that method ignores nulls.
     */
    val projectedStatsList: List<ProjectedStats>
        get() = mProjectedStatsList

    fun addToProjectedStatsList(projectedStats: ProjectedStats?) {
        if (projectedStats == null) {
            return
        }
        mProjectedStatsList.add(projectedStats)
    }

    companion object {
        const val UNKNOWN_YEAR = -1
    }
}
