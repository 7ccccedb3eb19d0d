/*
 * Carries five nullable strings for one overview entry, among them its label and value.
 */
package com.renvivex.sports.fantasy.repository.player

data class OverviewInfo(
    val label: String?,
    val short_label: String?,
    val sub_dash_for_emdash: String?,
    val value: String?,
    val highlight: String?
)
