/*
 * Models a roster-trends response where one of eight trend lists is expected to be set. getData
 * and getType both pick the first non-null list using the same fixed check order, so the list and
 * type code agree as long as the fields are not changed between the two calls. If every list is
 * null, both calls throw IllegalArgumentException.
 */
package com.renvivex.sports.fantasy.data.rostertrends

import com.renvivex.sports.fantasy.data.ApiResponseBody

class RosterTrendsBody : ApiResponseBody() {

    var most_added: RosterTrendsPlayers? = null     // type = 0
    var most_dropped: RosterTrendsPlayers? = null   // type = 1
    var most_viewed: RosterTrendsPlayers? = null    // type = 2
    var most_traded: RosterTrendsPlayers? = null    // type = 3
    var most_owned: RosterTrendsPlayers? = null     // type = 4
    var most_started: RosterTrendsPlayers? = null   // type = 5
    var most_benched: RosterTrendsPlayers? = null   // type = 6
    var most_activated: RosterTrendsPlayers? = null // type = 7

    /**
     * Fields are checked in alphabetical order by name, not in type-number order. For example, if
     * most_added and most_viewed are both set, most_added is returned.
     */
    fun getData(): RosterTrendsPlayers {
        return when {
            most_activated != null -> most_activated!!
            most_added != null -> most_added!!
            most_benched != null -> most_benched!!
            most_dropped != null -> most_dropped!!
            most_owned != null -> most_owned!!
            most_started != null -> most_started!!
            most_traded != null -> most_traded!!
            most_viewed != null -> most_viewed!!
            else -> throw IllegalArgumentException("UNKNOWN ROSTER TREND DATA TYPE!")
        }
    }

    /**
     * Uses the same check order as getData. For example, if most_activated and most_added are both
     * set, this returns 7 rather than 0.
     */
    fun getType(): Int {
        return when {
            most_activated != null -> TREND_DATA_MOST_ACTIVATED
            most_added != null -> TREND_DATA_MOST_ADDED
            most_benched != null -> TREND_DATA_MOST_BENCHED
            most_dropped != null -> TREND_DATA_MOST_DROPPED
            most_owned != null -> TREND_DATA_MOST_OWNED
            most_started != null -> TREND_DATA_MOST_STARTED
            most_traded != null -> TREND_DATA_MOST_TRADED
            most_viewed != null -> TREND_DATA_MOST_VIEWED
            else -> throw IllegalArgumentException("UNKNOWN ROSTER TREND DATA TYPE!")
        }
    }

    /**
     * These codes match the type numbers noted beside each field, running from 0 to 7.
     */
    companion object {
        const val TREND_DATA_MOST_ADDED = 0
        const val TREND_DATA_MOST_DROPPED = 1
        const val TREND_DATA_MOST_VIEWED = 2
        const val TREND_DATA_MOST_TRADED = 3
        const val TREND_DATA_MOST_OWNED = 4
        const val TREND_DATA_MOST_STARTED = 5
        const val TREND_DATA_MOST_BENCHED = 6
        const val TREND_DATA_MOST_ACTIVATED = 7
    }
}
