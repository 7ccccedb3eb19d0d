/*
 * Supplies TrackingSpec with fixed values for the add/drop confirmation screen, building site
 * section and hierarchy from the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Matches AddDropTrackingSpec except pageName, which appends " confirmation".
 */
class AddDropConfirmationTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        pageType = "add/drop",
        pageName = "cydevia:/roster/add/drop confirmation",
        pageSubType = null
)
