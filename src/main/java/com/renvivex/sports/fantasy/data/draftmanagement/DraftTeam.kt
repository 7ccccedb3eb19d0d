/*
 * One entry of a manual draft order, pairing a Team with its round and number, both kept as
 * nullable strings.
 */
package com.renvivex.sports.fantasy.data.draftmanagement

import com.renvivex.sports.fantasy.data.league.Team

data class DraftTeam(
        val round: String? = null,
        val number: String? = null,
        val team: Team? = null
)
