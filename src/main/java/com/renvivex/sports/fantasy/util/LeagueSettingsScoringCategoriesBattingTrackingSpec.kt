/*
 * Describes the league rules batting scoring screen for tracking: a path of sport, product line
 * and service level, then a fixed page type and page name.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * siteSection and siteHier are built from identical expressions, so changing one without the other
 * makes the two values differ for this screen.
 */
class LeagueSettingsScoringCategoriesBattingTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring batting",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring batting",
    pageType = "league settings",
    pageName = "cydevia:/league rules/scoring batting",
    null
)
