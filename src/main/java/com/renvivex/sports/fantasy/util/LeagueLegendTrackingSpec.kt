/*
 * Supplies analytics page values for the league legend page under league rules, filing it as
 * league settings. The team's sport, product line and service level fill the middle segments, and
 * each reads "null" when fantasyTeam is null.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class LeagueLegendTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|league legend",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|league legend",
    pageType = "league settings",
    pageName = "cydevia:/league rules|league legend",
    pageSubType = null
)
