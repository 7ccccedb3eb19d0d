/*
 * Passes a TrackingSpec two identical pipe-joined strings ending in league|schedule, built from
 * the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam shows up as the literal text null in those three segments.
 */
class ScheduleTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league|schedule",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league|schedule",
    "schedule",
    "cydevia:/league/schedule")
