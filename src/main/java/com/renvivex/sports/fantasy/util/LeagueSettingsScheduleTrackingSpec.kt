/*
 * Supplies tracking values for the league rules schedule screen, with the same pipe-separated path
 * passed as both siteSection and siteHier.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Each team field is read through a safe call, so a null team fills the sport, product line and
 * service level slots with the text "null" instead of throwing.
 */
class LeagueSettingsScheduleTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|schedule",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|schedule",
    pageType = "league settings",
    pageName = "cydevia:/league rules/schedule",
    null
)
