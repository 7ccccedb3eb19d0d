/*
 * Tracking values for the depth charts research page, built from the team's sport, product line
 * and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team or field is written as the text "null", giving "fantasy
 * games|null|null|null|research|depth charts".
 */
class DepthChartsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|depth charts",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|depth charts",
    pageType = "research",
    pageName = "cydevia:/research/depth charts"
)
