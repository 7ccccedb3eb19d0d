/*
 * Passes a TrackingSpec two identical pipe-joined strings ending in commish tools|team and manager
 * view, built from the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam shows up as the literal text null in each segment taken from it.
 */
class TeamInfoTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|team and manager view",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|team and manager view",
    "Commish tools",
    "cydevia:/commish tools/team and manager view")
