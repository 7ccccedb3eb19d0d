/*
 * Supplies the tracking values for the research player stats screen; the two identical strings
 * take sport, productLine and serviceLevel from the team, each printing "null" when the team is
 * absent.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PlayerStatsTrackingSpec(
    prefs: FantasySharedPref,
    fantasyTeam: FantasyTeam?,
) : TrackingSpec(
    prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|player stats",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|player stats",
    "research",
    "cydevia:/research/player stats",
    null
)
