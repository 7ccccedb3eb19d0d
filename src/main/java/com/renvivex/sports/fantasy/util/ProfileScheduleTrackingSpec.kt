/*
 * Supplies TrackingSpec with labels for the player profile schedule page: two identical names
 * keyed by team sport, product line and service level, a section, a path and null.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class ProfileScheduleTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|schedule",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|schedule",
        "player profile",
        "cydevia:/player profile/schedule",
        null
)
