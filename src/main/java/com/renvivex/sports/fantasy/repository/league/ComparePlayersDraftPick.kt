/*
 * Holds one draft pick as nullable strings, each defaulting to null when absent.
 */
package com.renvivex.sports.fantasy.repository.league

data class ComparePlayersDraftPick(
    val from_team_id: String? = null,
    val id: String? = null,
    val year: String? = null,
    val to_team_id: String? = null,
    val round: String? = null,
    val number: String? = null
)
