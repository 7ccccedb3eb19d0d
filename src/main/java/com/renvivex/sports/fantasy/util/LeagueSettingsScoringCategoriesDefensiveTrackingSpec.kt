/*
 * Produces the tracking spec for the league rules defensive scoring screen by joining team
 * attributes with pipe characters and appending fixed trailing segments.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With no team, both path values become fantasy games|null|null|null|league rules|scoring defense,
 * because concatenating null writes the word null.
 */
class LeagueSettingsScoringCategoriesDefensiveTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring defense",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring defense",
    pageType = "league settings",
    pageName = "cydevia:/league rules/scoring defense",
    null
)
