/*
 * A grouped menu entry that also reports, through MyLeagueMenuEntry, the fantasy team given at
 * construction, which cannot be replaced afterwards.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.navmenu.menu.GroupedMenuEntry

class LeagueGroupedEntry(private val mMyTeam: MyFantasyTeam) : GroupedMenuEntry(), MyLeagueMenuEntry {
    override val myFantasyTeam: MyFantasyTeam
        get() = mMyTeam

}
