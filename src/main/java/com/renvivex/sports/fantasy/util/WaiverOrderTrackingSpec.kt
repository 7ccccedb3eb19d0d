/*
 * Supplies fixed tracking values for the roster waiver order page, built from the team's sport,
 * product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, each slot prints as "null" in both paths.
 */
class WaiverOrderTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|waiver order",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|waiver order",
        "add/drop",
        "cydevia:/roster/waiver order",
        null
    )
