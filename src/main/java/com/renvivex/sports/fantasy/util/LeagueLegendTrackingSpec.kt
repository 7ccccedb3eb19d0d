package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Both titles insert sport, product line and service level. A null team yields "fantasy
 * games|null|null|null|league rules|league legend".
 */
class LeagueLegendTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    chartbeatPageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|league legend",
    omniturePageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|league legend",
    omnitureSection = "league settings",
    omnitureChannel = "cydevia:/league rules|league legend",
    omniturePageSubType = null
)
