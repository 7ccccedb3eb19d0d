package com.renvivex.sports.fantasy.repository

/**
 * Delete Team Request data class
 */
data class DeleteTeamRequest (

    val sport: String?,

    val leagueId: String?,

    val teamIds: List<String>?
)
