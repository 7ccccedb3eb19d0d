package com.renvivex.sports.fantasy.ui.navmenu.menu.actions

import android.content.Intent

import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry

/**
 * Starts [intent] when the menu entry is tapped (see MenuActionClickHandler). Open so that
 * LeagueMenuIntentAction can also carry the team to remember.
 */
open class MenuIntentAction(var intent: Intent) : MenuEntry.MenuAction
