/*
 * Supplies tracking values for the generic scoring categories screen under league rules, passing
 * the team-derived path twice and fixed page labels once.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The final positional argument is a literal null, and it follows the named arguments in the base
 * constructor's parameter order.
 */
class LeagueSettingsScoringCategoriesGenericTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring generic",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring generic",
    pageType = "league settings",
    pageName = "cydevia:/league rules/scoring generic",
    null
)
