/*
 * Tracking values for the ranked game tracker, the base page beside its live standings view.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team turns all three team segments into "null".
 */
class GameTrackerRankedTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker ranked",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker ranked",
    pageType = "live scoring",
    pageName = "cydevia:/live scoring/game tracker ranked"
)
