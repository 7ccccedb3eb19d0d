package com.renvivex.sports.fantasy.data.league.manage

/**
 * An owner (manager) of a team. The flags stay strings.
 */
class Owner {
    var id: String? = null
    var name: String? = null
    var email: String? = null
    var commissioner: String? = null
    var logged_in_owner: String? = null
    var invitation_state: String? = null
    var is_dummy: String? = null
}
