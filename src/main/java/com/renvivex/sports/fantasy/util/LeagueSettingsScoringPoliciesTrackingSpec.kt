/*
 * Supplies tracking labels for the league rules scoring policies screen, building its path from
 * team attributes followed by fixed segments.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A missing team gives the literal text null in the three team slots, because Kotlin converts a
 * null operand to "null" during string concatenation.
 */
class LeagueSettingsScoringPoliciesTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring policies",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|scoring policies",
    pageType = "league settings",
    pageName = "cydevia:/league rules/scoring policies",
    null
)
