package com.renvivex.sports.fantasy.data.league

/**
 * A scoring category of a team and the team's value in it.
 */
class Category {
    var name: String? = null
    var value: String? = null
    var is_bad: Boolean = false
}
