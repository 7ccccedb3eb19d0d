/*
 * Derives a ranking row's movement display, meaning a normalized direction, the size of the rank
 * change and an arrow drawable id, all computed in the companion factory from raw strings.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle

import com.renvivex.sports.fantasy.R
import kotlin.math.abs

data class PowerRankingMovement(
    val direction: String?,
    val movement: Int,
    val movementImage: Int?
) {
    companion object {
        const val MOVEMENT_DIRECTION_UP = "up"
        const val MOVEMENT_DIRECTION_DOWN = "down"

        fun buildMovement(
            movementDirection: String?,
            rank: String?,
            lastWeek: String?

        ): PowerRankingMovement? {
            // Any missing input yields null rather than a partial movement.
            if (movementDirection == null || rank == null || lastWeek == null) return null
            // Rank "3" and lastWeek "7" give movement 4; direction comes only from
            // movementDirection, and unknown values leave direction and image null.
            return PowerRankingMovement(
                when (movementDirection) {
                    MOVEMENT_DIRECTION_UP -> MOVEMENT_DIRECTION_UP
                    MOVEMENT_DIRECTION_DOWN -> MOVEMENT_DIRECTION_DOWN
                    else -> null
                },
                abs(rank.toInt() - lastWeek.toInt()),
                when (movementDirection) {
                    MOVEMENT_DIRECTION_UP -> R.drawable.rankings_arrow_up
                    MOVEMENT_DIRECTION_DOWN -> R.drawable.rankings_arrow_down
                    else -> null
                }
            )
        }
    }
}
