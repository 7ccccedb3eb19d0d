/*
 * Pairs a record and a rank, both kept as nullable strings rather than numbers.
 */
package com.renvivex.sports.fantasy.repository.roster

data class Standings(
    val record: String?,
    val rank: String?
)
