/*
 * Describes the league rules pitching scoring screen for tracking, joining the team's sport,
 * product line and service level into a pipe-separated path ending in scoring pitching.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * siteSection and siteHier receive the same string, and safe calls on fantasyTeam let a null team
 * produce fantasy games|null|null|null|league rules|scoring pitching.
 */
class LeagueSettingsScoringCategoriesPitchingTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
                + fantasyTeam?.productLine + "|"
                + fantasyTeam?.serviceLevel + "|league rules|scoring pitching",
        siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
                + fantasyTeam?.productLine + "|"
                + fantasyTeam?.serviceLevel + "|league rules|scoring pitching",
        pageType = "league settings",
        pageName = "cydevia:/league rules/scoring pitching",
        null
    )
