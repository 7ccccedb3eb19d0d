/*
 * Holds the odds string and selection id for one side of a player prop.
 */
package com.renvivex.sports.fantasy.data.profile

data class PlayerPropsOdd(
        val odds: String? = null,
        val selection_id: String? = null
)
