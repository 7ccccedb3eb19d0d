/*
 * Holds a titled group of roster players tagged with a section type.
 */
package com.renvivex.sports.fantasy.ui.roster

data class RosterSection(
    val title: String,
    val players: List<RosterTablePlayer>,
    val type: RosterSectionType
)
