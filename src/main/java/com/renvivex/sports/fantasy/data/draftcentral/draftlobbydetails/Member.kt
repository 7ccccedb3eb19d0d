/*
 * Holds one draft lobby member's details; every field, including flags like can_join and filled,
 * is a nullable string that starts null.
 */
package com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails

class Member
{
    var can_join: String? = null
    var player_name: String? = null
    var player_email: String? = null
    var player_userid: String? = null
    var team_name: String? = null
    var can_quit: String? = null
    var filled: String? = null
    var pick_number: String? = null
}
