/*
 * Supplies the tracking values for the research player search screen: both identical
 * pipe-delimited strings embed the team's sport, productLine and serviceLevel, and a null team
 * yields "null" for each.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PlayerSearchTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|player search",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|player search",
        "research",
        "cydevia:/research/player search",
        null,
    )
