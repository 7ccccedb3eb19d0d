/*
 * Holds one owner's id and commissioner value, both nullable and defaulting to null.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

data class CommissionerStatusInfo(
    val owner_id: String? = null,
    val commissioner: String? = null,
)
