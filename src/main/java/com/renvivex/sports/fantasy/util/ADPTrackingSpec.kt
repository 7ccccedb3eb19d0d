/*
 * Supplies TrackingSpec with fixed values for the average draft position research screen; site
 * section and hierarchy are identical strings built from team fields.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null fantasyTeam each ?. gives null, which the template writes as the text "null".
 */
class ADPTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|average draft position",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|average draft position",
        pageType = "research",
        pageName = "cydevia:/research/average draft position",
        pageSubType = null
)
