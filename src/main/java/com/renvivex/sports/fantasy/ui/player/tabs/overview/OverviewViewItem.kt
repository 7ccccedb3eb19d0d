/*
 * Pairs a display title with an already formatted, non-null string value.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview

data class OverviewViewItem(
    val title: String,
    val value: String
)
