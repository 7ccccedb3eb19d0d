/*
 * Pairs a player id with a free-form state string; the companion defines the add and delete
 * values.
 */
package com.renvivex.sports.fantasy.repository.player

data class ScoutPayloadPlayer(val id: String, val state: String) {
    companion object {
        const val STATE_ADD = "add"
        const val STATE_DELETE = "delete"
    }
}
