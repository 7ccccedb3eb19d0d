/*
 * Sets up TrackingSpec labels for the player profile stats page, filling the team's sport, product
 * line and service level into both names.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Team values are read once, at construction.
 */
class ProfileStatsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|stats",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|stats",
        "player profile",
        "cydevia:/player profile/stats",
        null
)
