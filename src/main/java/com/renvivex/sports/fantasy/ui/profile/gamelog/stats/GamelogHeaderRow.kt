/*
 * A header row carrying a season year and the stat column titles shown under it.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog.stats

data class GamelogHeaderRow(val year: Int, val statHeaders: List<String?>) : GamelogRow
