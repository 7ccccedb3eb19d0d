/*
 * Holds one labeled league-creation option, keeping even price as an optional string.
 */
package com.renvivex.sports.fantasy.repository.advice

data class CreateLeague(
    val label: String? = null,
    val league_type: String? = null,
    val sport: String? = null,
    val title: String? = null,
    val price: String? = null
)
