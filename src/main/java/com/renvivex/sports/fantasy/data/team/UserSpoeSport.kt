/*
 * Groups one sport's teams under its abbreviation; either value may be null.
 */
package com.renvivex.sports.fantasy.data.team

class UserSpoeSport(
    val teams: List<SpoeTeam>?,
    val abbrev: String?) {
}
