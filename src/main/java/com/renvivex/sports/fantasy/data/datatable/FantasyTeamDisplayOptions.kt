/*
 * Holds the same four options as typed fields; flags default to false and the name key to null.
 */
package com.renvivex.sports.fantasy.data.datatable

data class FantasyTeamDisplayOptions(
        val nameKey: String? = null,
        val showAvatar: Boolean = false,
        val showManager: Boolean = false,
        val showRpw: Boolean = false
)
