/*
 * Pairs the shared Team model with a division count kept as a string.
 */
package com.renvivex.sports.fantasy.data.league.manage.teams

import com.renvivex.sports.fantasy.data.league.manage.Team

class ManageTeams {
    var num_divisions: String? = null
    var teams: MutableList<Team> = mutableListOf()
}
