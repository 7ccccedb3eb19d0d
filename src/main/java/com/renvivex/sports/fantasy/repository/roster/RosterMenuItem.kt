/*
 * Describes one menu entry with nullable strings plus an optional nested RosterMenuAlert.
 */
package com.renvivex.sports.fantasy.repository.roster

data class RosterMenuItem(
    val id: String?,
    val status: String?,
    val alert: RosterMenuAlert?,
    val notifications: String?
)
