/*
 * Plain value holder for a titled roster view and its optional stat settings.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterView(
    val title: String,
    val view: String?,
    val statsType: String?,
    val statsPeriod: String?,
    val timeframe: String?
)
