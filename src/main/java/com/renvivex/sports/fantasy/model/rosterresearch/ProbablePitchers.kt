/*
 * Holds a date, which stays -1 until set, and a growing list of pitcher profiles.
 */
package com.renvivex.sports.fantasy.model.rosterresearch

import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile

class ProbablePitchers {
    var date = UNKNOWN_DATE
    var pitchers: MutableList<PlayerProfile>

    init {
        pitchers = ArrayList()
    }

    /**
     * Appends to the list and never clears it or removes duplicates.
     */
    fun addToPitchers(pitchers: List<PlayerProfile>) {
        this.pitchers.addAll(pitchers)
    }

    companion object {
        const val UNKNOWN_DATE = -1L
    }
}
