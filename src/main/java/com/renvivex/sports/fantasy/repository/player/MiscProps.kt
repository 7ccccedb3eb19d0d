/*
 * Groups odds, a name and a selection id; none has a default, so each must be passed.
 */
package com.renvivex.sports.fantasy.repository.player

data class MiscProps(
        val odds: String?,
        val name: String?,
        val selection_id: String?
)
