/*
 * Carries the tapped team's id and its optional name.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.setlineup

class Events {
    class StartEditTeamLineupEvent(
        val teamId: String,
        val teamName: String?
    )
}
