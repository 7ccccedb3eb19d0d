package com.renvivex.sports.fantasy.data.team

import com.renvivex.sports.fantasy.FantasySharedPref

/**
 * With no saved order, saves the current spoeKey order and returns the list unchanged.
 */
fun List<FantasyTeam>.toSortedList(fantasySharedPref: FantasySharedPref): List<FantasyTeam> {
    val userFantasyTeamsOrder = fantasySharedPref.getUserFantasyTeamsOrder()
    if (userFantasyTeamsOrder.isNullOrEmpty()) {
        val order = this.map { team -> team.spoeKey }
        fantasySharedPref.setUserFantasyTeamsOrder(order)
        return this
    }
    val fantasyTeams = mutableListOf<FantasyTeam>()
    val sorted = mutableListOf<FantasyTeam>()
    sorted.addAll(this)
    // Saved keys with no matching team are skipped. Teams missing from the saved order keep their
    // original order at the end.
    userFantasyTeamsOrder.forEach { spoeKey ->
        val team = sorted.find { team -> team.spoeKey == spoeKey }
        team?.let {
            fantasyTeams.add(it)
            sorted.remove(it)
        }
    }
    fantasyTeams.addAll(sorted)
    return fantasyTeams.toList()
}
