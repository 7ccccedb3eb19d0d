/*
 * Holds events. StartGameTrackerAction carries a team, a matchup and an own-matchup flag.
 */
package com.renvivex.sports.fantasy.ui.scores

class Events {
    class StartGameTrackerAction(val teamId: String?,
            val matchupId: String?,
            val isMyTeamMatchup: Boolean)
}
