package com.renvivex.sports.fantasy.data.common

/**
 * The fantasy team that owns a player.
 */
class OwnedByTeam {
    var id: String? = null
    var name: String? = null
    var long_abbr: String? = null
}
