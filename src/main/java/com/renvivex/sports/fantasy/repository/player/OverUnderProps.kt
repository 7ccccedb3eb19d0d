/*
 * Holds the odds and selection id for one over/under prop, both as nullable strings.
 */
package com.renvivex.sports.fantasy.repository.player

data class OverUnderProps(
    val odds: String?,
    val selection_id: String?
)
