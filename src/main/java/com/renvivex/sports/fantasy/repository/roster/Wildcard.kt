/*
 * Pairs a wildcard's name with its value, both nullable strings.
 */
package com.renvivex.sports.fantasy.repository.roster

data class Wildcard(
    val name: String? = null,
    val value: String? = null
)
