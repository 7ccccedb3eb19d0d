/*
 * Holds the rows of a game tracker screen, split into matchup and category lists, with an optional
 * live scoring body; toString reports only the two row counts.
 */
package com.renvivex.sports.fantasy.model.gametracker

import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody

class NativeGameTrackerResult {
    var matchupRows: List<NativeGameTrackerRow> = arrayListOf()

    var categoryRows: List<NativeGameTrackerRow> = arrayListOf()
    var liveScoringBody: LiveScoringBody? = null

    override fun toString(): String {
        val sbuf = StringBuilder()
        sbuf.append("[NativeGameTrackerResult] ")
        sbuf.append("num matchup rows: ").append(matchupRows.size)
        sbuf.append(" num cat rows: ").append(categoryRows.size)
        return sbuf.toString()
    }
}
