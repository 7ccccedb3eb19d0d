/*
 * Holds mutable lists of players to add and drop, both starting empty.
 */
package com.renvivex.sports.fantasy.dagger

import com.renvivex.sports.fantasy.data.common.PlayerCommon

@Deprecated("move into viewmodel - do not persist")
data class AddDropData(
    var addPlayers: List<PlayerCommon> = arrayListOf(),
    var dropPlayers: List<PlayerCommon> = arrayListOf()
)
