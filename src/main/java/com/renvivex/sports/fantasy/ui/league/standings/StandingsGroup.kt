/*
 * One standings group: its display title, its categories and an optional group name.
 */
package com.renvivex.sports.fantasy.ui.league.standings

data class StandingsGroup(val title : String, val categories : List<StandingsCategory>, val selectedIndex: Int = 0, val groupName: String?)
