/*
 * Holds sport, league ID, active thread and chat type as read-only properties, each of which may
 * be null.
 */
package com.renvivex.sports.fantasy.repository

data class UpdateActiveThreadRequest(
    val sport: String?,
    val leagueId: String?,
    val activeThread: String?,
    val chatType: String?
)
