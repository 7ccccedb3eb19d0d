package com.renvivex.sports.fantasy.data.league

class Owner(
    val commissioner: String? = null,
    val name: String? = null,
    val id: String? = null,
    val team: Team? = null,
    val logged_in_owner: String? = null,
    val invitation_state: String? = null,
    val playoff_add_drops_disabled: Int? = null,
    val email: String? = null
) {

    /**
     * Returns an empty string when name is null, including on a default-constructed Owner.
     */
    override fun toString(): String {
        return name.orEmpty()
    }
}
