/*
 * Holds one pro team's ID, names, logo URL and optional theme colors.
 */
package com.renvivex.sports.fantasy.ui.advice

data class ProTeamOutlook(
    val teamId: String, val teamName: String, val teamAbbr: String, val teamLogoUrl: String,
    val backgroundColor: String?, val accentColor: String?
)
