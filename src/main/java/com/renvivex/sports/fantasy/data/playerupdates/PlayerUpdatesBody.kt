/*
 * Response body of player updates whose toString joins each update's own text.
 */
package com.renvivex.sports.fantasy.data.playerupdates

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class PlayerUpdatesBody(val player_updates: List<PlayerUpdate>? = emptyList()) : ApiResponseBody() {
    override fun toString(): String {
        // Null and empty lists both return the fixed notice, and past this check the list is
        // smart-cast to non-null.
        if (player_updates.isNullOrEmpty()) {
            return "[PLAYER NEWS] -> NONE AVAILABLE"
        }

        val buffer = StringBuilder()
        // Each update is appended with no separator between them.
        for (update in player_updates) {
            buffer.append(update)
        }

        return buffer.toString()
    }
}
