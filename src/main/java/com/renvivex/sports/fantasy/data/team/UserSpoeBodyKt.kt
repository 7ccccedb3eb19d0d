/*
 * Reorders teams by the key order saved in preferences. With saved keys [C, X, A] over teams [A,
 * B, C], the result is [C, A, B]: unknown keys are skipped, and unlisted teams follow in their
 * incoming order.
 */
@file:JvmName("UserSpoeBodyKt")

package com.renvivex.sports.fantasy.data.team

import com.renvivex.sports.fantasy.FantasySharedPref

fun List<SpoeTeam>.toSortedList(fantasySharedPref: FantasySharedPref): List<SpoeTeam> {
    val orderedList = fantasySharedPref.userFantasyTeamsOrder
    return if (!orderedList.isNullOrEmpty()) {
        val teamsCopy = this.toMutableList()
        val sortedTeamsCopy = mutableListOf<SpoeTeam>()

        for (teamKey in orderedList) {
            val team = teamsCopy.find { it.key == teamKey }
            if (team != null) {
                sortedTeamsCopy.add(team)
                // Removing the match stops a repeated saved key from placing the same team twice.
                teamsCopy.remove(team)
            }
        }
        sortedTeamsCopy.addAll(teamsCopy) // Add remaining teams
        sortedTeamsCopy.toList()
    } else {
        this // Return teams in original order if no order is saved
    }
}
