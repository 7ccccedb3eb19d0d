/*
 * Holds a team's name, division, id and long abbreviation, each nullable, defaulting to null.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

data class NewTeamInfo(
    val name: String? = null,
    val division: String? = null,
    val id: String? = null,
    val long_abbr: String? = null
)
