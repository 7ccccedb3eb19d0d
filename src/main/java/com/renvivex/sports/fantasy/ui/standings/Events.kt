/*
 * Holds event types; NavigateToTeamRosterEvent carries a team id and name.
 */
package com.renvivex.sports.fantasy.ui.standings

class Events {
    class NavigateToTeamRosterEvent(val teamId: String, val teamName: String)
}
