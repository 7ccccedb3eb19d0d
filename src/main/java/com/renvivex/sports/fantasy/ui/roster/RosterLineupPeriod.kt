/*
 * Holds the titles and the optional label, point and period text for one roster lineup period.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterLineupPeriod(
    val title: String,
    val subTitle: String,
    val dropdownLabel: String? = null,
    val lineupPoint: String?,
    val lineupPeriod: String?
)
