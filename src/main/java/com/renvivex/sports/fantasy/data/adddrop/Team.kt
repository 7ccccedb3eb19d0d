package com.renvivex.sports.fantasy.data.adddrop

/**
 * The fantasy team that made an add/drop request.
 */
class Team {
    var id: String? = null
    var name: String? = null
}
