/*
 * Holds a draft pick's id, round, number and year, all as nullable strings.
 */
package com.renvivex.sports.fantasy.repository.roster

data class DraftPick(
    val id: String?,
    val round: String?,
    val number: String?,
    val year: String?
)
