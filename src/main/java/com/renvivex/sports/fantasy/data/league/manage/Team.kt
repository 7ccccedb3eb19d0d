/*
 * One team's names, abbreviations, logo, division and owners; is_vacant is a real Boolean
 * defaulting to false, while the other flags stay strings.
 */
package com.renvivex.sports.fantasy.data.league.manage

class Team {
    var join_url: String? = null
    var abbrev: String? = null
    var owners: MutableList<Owner> = mutableListOf()
    var is_vacant: Boolean = false
    var division: String? = null
    var name: String? = null
    var has_had_owner: String? = null
    var id: String? = null
    var long_abbr: String? = null
    var logo: String? = null
    var abbr: String? = null
    var short_name: String? = null
    var logged_in_team: String? = null
}
