/*
 * Configures page tracking for the league rules roster limits screen by handing fixed labels and
 * team-derived path segments to the TrackingSpec base constructor.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The team may be null, and Kotlin string concatenation turns null into the text "null", so a
 * missing team gives fantasy games|null|null|null|league rules|roster limits.
 */
class LeagueSettingsRosterLimitsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|roster limits",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league rules|roster limits",
    pageType = "league settings",
    pageName = "cydevia:/league rules/roster limits",
    null
)
