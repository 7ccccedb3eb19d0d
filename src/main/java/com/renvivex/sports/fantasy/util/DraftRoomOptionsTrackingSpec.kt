/*
 * Tracking values for the draft room options page, passed unchanged to TrackingSpec.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Sport, product line and service level come from the team; with no team, each reads "null".
 */
class DraftRoomOptionsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft room|options",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft room|options",
    pageType = "Draft",
    pageName = "cydevia:/draft room/options"
)
