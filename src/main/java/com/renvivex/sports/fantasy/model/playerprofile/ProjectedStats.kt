/*
 * Extends CareerStats with a projection's date, period, year, points and rank, plus secondary
 * points and rank.
 */
package com.renvivex.sports.fantasy.model.playerprofile

class ProjectedStats : CareerStats() {
    var date = UNKNOWN_DATETIME
    var period = UNKNOWN_PERIOD
    var fpts = UNKNOWN_FPTS
    var rank = UNKNOWN_RANK
    var year = UNKNOWN_YEAR
    var fptsSecondary = UNKNOWN_FPTS
    var rankSecondary = UNKNOWN_RANK
    override fun clear() {
        date = UNKNOWN_DATETIME
        period = UNKNOWN_PERIOD
        fpts = UNKNOWN_FPTS
        rank = UNKNOWN_RANK
        year = UNKNOWN_YEAR
        fptsSecondary = UNKNOWN_FPTS
        rankSecondary = UNKNOWN_RANK
    }

    /**
     * These sentinels use -1, unlike LeagueStats where unknown points and rank are zero, so -1.0f
     * points marks an unset projection.
     */
    companion object {
        const val UNKNOWN_PERIOD = -1
        const val UNKNOWN_DATETIME = -1L
        const val UNKNOWN_FPTS = -1.0f
        const val UNKNOWN_RANK = -1
        const val UNKNOWN_YEAR = -1
    }
}
