/*
 * Supplies TrackingSpec with fixed values for the players stats screen, deriving section and
 * hierarchy from team fields.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The pageType "add/drop" matches the add/drop specs, while section and pageName refer to players
 * stats.
 */
class AddPlayerStatsTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|players|stats",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|players|stats",
        pageType = "add/drop",
        pageName = "cydevia:/players/stats",
        pageSubType = null
)
