/*
 * Holds stats as rows of strings, with a title and column settings; omitted lists default to empty
 * and the title to null.
 */
package com.renvivex.sports.fantasy.repository.player

data class PlayerOverviewStatsAndProjections(val stats: List<List<String>>? = emptyList(),
                                             val title: String? = null,
                                             val column_settings: List<PlayerProfileColumnSettings>? = emptyList())
