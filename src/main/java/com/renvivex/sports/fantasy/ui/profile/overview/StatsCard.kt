/*
 * Describes a card of titled label/value pairs shown in numOfColumns columns.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

import androidx.core.util.Pair

interface StatsCard {
    fun loadStats()
    val title: String
    val stats: List<Pair<String, String>>
    val numOfColumns: Int
}
