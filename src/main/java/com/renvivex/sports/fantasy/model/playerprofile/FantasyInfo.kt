/*
 * Keeps a trend flag, an inactive flag, a nested LeagueInfo and a string map, all reset together
 * by clear().
 */
package com.renvivex.sports.fantasy.model.playerprofile

class FantasyInfo {
    companion object {
        const val TREND_STATUS_UNKNOWN = 0
        const val TREND_STATUS_HOT = 1
        const val TREND_STATUS_COLD = 2
    }

    var trendStatus = TREND_STATUS_UNKNOWN

    var isInactive = false

    val leagueInfo = LeagueInfo()

    private val mWildcards = mutableMapOf<String, String>()

    fun clear() {
        trendStatus = TREND_STATUS_UNKNOWN
        isInactive = false
        leagueInfo.clear()
        mWildcards.clear()
    }

    /**
     * Returns the backing map itself, so a held reference reflects later setWildcards or clear
     * calls.
     */
    fun getWildcards(): Map<String, String> {
        return mWildcards
    }

    /**
     * Copies entries in; null leaves the map empty.
     */
    fun setWildcards(wildcards: Map<String, String>?) {
        mWildcards.clear()
        if (wildcards == null) {
            return
        }
        mWildcards.putAll(wildcards)
    }
}
