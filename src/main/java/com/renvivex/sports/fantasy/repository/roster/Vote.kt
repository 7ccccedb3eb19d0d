/*
 * Holds objections and approvals as nullable strings, not as numbers.
 */
package com.renvivex.sports.fantasy.repository.roster

data class Vote(
    val objections: String?,
    val approvals: String?
)
