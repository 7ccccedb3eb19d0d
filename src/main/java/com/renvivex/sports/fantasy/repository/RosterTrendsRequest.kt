/*
 * Bundles the filters for a roster trend query into one value. Only mostType and limit are
 * non-null, and the companion constants give named values for mostType.
 */
package com.renvivex.sports.fantasy.repository

data class RosterTrendsRequest(val sport: String?, val leagueId: String?, val mostType: String, val position: String?, val status: String?, val limit: Int) {
    /**
     * The constants are plain strings, so mostType accepts any text, not just these eight values.
     */
    companion object {
        const val MOST_STARTED = "most-started"
        const val MOST_VIEWED = "most-viewed"
        const val MOST_OWNED = "most-owned"
        const val MOST_ADDED = "most-added"
        const val MOST_DROPPED = "most-dropped"
        const val MOST_TRADED = "most-traded"
        const val MOST_ACTIVATED = "most-activated"
        const val MOST_BENCHED = "most-benched"
    }
}
