/*
 * Holds two team counts as raw strings, both null until assigned.
 */
package com.renvivex.sports.fantasy.data.league.setup

class Invitations {
    var team_count: String? = null
    var team_count_with_owners: String? = null
}
