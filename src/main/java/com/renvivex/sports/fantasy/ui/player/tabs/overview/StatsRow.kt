/*
 * One table row of display strings, read by index alongside the StatsAndProjections column lists.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

data class StatsRow(
    val stats: List<String>
)
