/*
 * Exposes the MyFantasyTeam that a league menu entry belongs to.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

interface MyLeagueMenuEntry {

    val myFantasyTeam: MyFantasyTeam
}
