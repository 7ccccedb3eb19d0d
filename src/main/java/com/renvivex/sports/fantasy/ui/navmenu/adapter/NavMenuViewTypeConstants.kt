/*
 * Distinct integer view-type codes the drawer adapter uses to pick layouts and binding per row.
 */
package com.renvivex.sports.fantasy.ui.navmenu.adapter

object NavMenuViewTypeConstants {
    const val TITLE_MENU_ENTRY = 104
    const val LEAGUE_GROUPED_ENTRY = 101
    const val LEAGUE_SINGLE_ENTRY = 102
    const val SINGLE_MENU_ENTRY = 103
    const val GROUP_MENU_ENTRY = 105
    const val HEADER_TITLE_MENU_ENTRY = 106
}
