/*
 * Supplies the tracking values for the standings power rankings screen: both identical pipe
 * strings embed the team's sport, productLine and serviceLevel, and a null team turns each into
 * "null".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PowerRankingsTrackingSpec(
    prefs: FantasySharedPref,
    fantasyTeam: FantasyTeam?,
) : TrackingSpec(
    prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|standings|power rankings",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|standings|power rankings",
    "standings",
    "cydevia:/standings/power rankings",
    null
)
