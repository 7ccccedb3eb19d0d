/*
 * Supplies the tracking values for the pending trades roster screen: both identical pipe-delimited
 * strings embed the team's sport, productLine and serviceLevel, and with a null team each renders
 * as "null".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PendingTradesTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending trades",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending trades",
        "trades",
        "cydevia:/roster/pending trades",
        null,
    )
