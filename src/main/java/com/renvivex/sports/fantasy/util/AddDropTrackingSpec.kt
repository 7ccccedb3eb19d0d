/*
 * Supplies TrackingSpec with fixed values for the roster add/drop screen; site section and
 * hierarchy are the same team-derived string.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * For a team whose sport, productLine and serviceLevel are a, b and c, the section reads "fantasy
 * games|a|b|c|roster|add drop".
 */
class AddDropTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        pageType = "add/drop",
        pageName = "cydevia:/roster/add/drop",
        pageSubType = null
)
