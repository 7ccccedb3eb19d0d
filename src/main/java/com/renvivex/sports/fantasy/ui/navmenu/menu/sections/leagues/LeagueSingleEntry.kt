/*
 * A single menu entry with a title and action that also reports a fantasy team through
 * MyLeagueMenuEntry; the public var mMyFantasyTeam lets callers swap that team later.
 */
package com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues

import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry

class LeagueSingleEntry (title: CharSequence?, action: MenuEntry.MenuAction?, var mMyFantasyTeam: MyFantasyTeam) :
    SingleMenuEntry(title, action), MyLeagueMenuEntry {

    override val myFantasyTeam: MyFantasyTeam
        get() = mMyFantasyTeam
}
