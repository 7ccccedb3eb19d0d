/*
 * Passes a TrackingSpec two identical pipe-joined strings ending in commish tools|teams and
 * managers home, built from the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam shows up as the literal text null in each of the three segments taken from
 * it.
 */
class TeamsAndManagersTrackingSpec(prefs: FantasySharedPref,fantasyTeam: FantasyTeam?) : TrackingSpec(prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|teams and managers home",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|teams and managers home",
    "Commish tools",
    "cydevia:/commish tools/teams and managers home")
