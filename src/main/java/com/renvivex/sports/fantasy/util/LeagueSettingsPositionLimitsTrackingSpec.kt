/*
 * Position limits page under league rules, with matching section and hierarchy strings.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Team fields fill the middle segments; a null team shows "null" for all three.
 */
class LeagueSettingsPositionLimitsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|position limits",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|position limits",
    pageType = "league settings",
    pageName = "cydevia:/league rules/position limits"
)
