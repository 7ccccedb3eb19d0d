/*
 * Sets up tracking for the league rules offensive scoring screen, building a pipe-separated path
 * from the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam is accepted and yields null text in three path slots rather than an
 * exception, while the page type and page name stay fixed.
 */
class LeagueSettingsScoringCategoriesOffensiveTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring offense",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring offense",
    pageType = "league settings",
    pageName = "cydevia:/league rules/scoring offense",
    null
)
