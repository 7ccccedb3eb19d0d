/*
 * Supplies analytics page values for the roster lineup optimizer. The team's sport, product line
 * and service level are inserted into the site section and hierarchy, and each reads "null" when
 * no team is given.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class OptimizerTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|lineup optimizer",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|lineup optimizer",
    pageType = "roster",
    pageName = "cydevia:/roster/lineup optimizer",
    pageSubType = null
)
