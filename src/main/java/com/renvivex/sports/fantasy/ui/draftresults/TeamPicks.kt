/*
 * Team group for the draft results screen that sorts by name, ignoring case under US locale rules
 * and treating a null name as empty.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import java.util.Locale

class TeamPicks(id: String?, name: String?) : DraftPicks(id, name),
    Comparable<TeamPicks> {

    override fun compareTo(teamPicks: TeamPicks): Int {
        val mine = (name ?: "").lowercase(Locale.US)
        val theirs = (teamPicks.name ?: "").lowercase(Locale.US)
        return mine.compareTo(theirs)
    }
}
