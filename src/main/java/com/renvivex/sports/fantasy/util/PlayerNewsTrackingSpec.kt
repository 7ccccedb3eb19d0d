/*
 * Supplies the tracking values for the research player news screen; the two identical pipe strings
 * read the team's sport, productLine and serviceLevel, each becoming "null" when the team is null.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PlayerNewsTrackingSpec(
    prefs: FantasySharedPref,
    fantasyTeam: FantasyTeam?,
) : TrackingSpec(
    prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|player news",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|player news",
    "research",
    "cydevia:/research/player news",
    null
)
