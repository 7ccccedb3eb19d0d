/*
 * A title must be passed, though it may be null; views default to empty.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterSection (
    val views: List<SectionViews>? = emptyList(),
    val title: String?,
)
