/*
 * Configures tracking for the league rules transactions screen, placing the team's sport, product
 * line and service level between fixed leading and trailing segments.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Both path arguments repeat one expression, so any edit must be made twice to keep siteSection
 * and siteHier matching.
 */
class LeagueSettingsTransactionsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|transactions",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|transactions",
    pageType = "league settings",
    pageName = "cydevia:/league rules/transactions",
    null
)
