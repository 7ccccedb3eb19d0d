/*
 * Holds a single nullable player_elig string, which starts as null.
 */
package com.renvivex.sports.fantasy.data.league.rules

class Eligibility {
    var player_elig: String? = null
}
