package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

/**
 * Implemented by screens that have a current team that should be remembered.
 */
interface RememberLeagueChoice {
    /**
     * Returns the team to save.
     */
    val myFantasyTeamToSave: MyFantasyTeam?
}
