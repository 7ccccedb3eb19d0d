package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Chartbeat and Omniture titles match. A null team prints "null" three times: "fantasy
 * games|null|null|null|draft|visual draft board".
 */
class DraftBoardTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    chartbeatPageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft|visual draft board",
    omniturePageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft|visual draft board",
    omnitureSection = "Draft",
    omnitureChannel = "cydevia:/draft/visual draft board",
    omniturePageSubType = null
)
