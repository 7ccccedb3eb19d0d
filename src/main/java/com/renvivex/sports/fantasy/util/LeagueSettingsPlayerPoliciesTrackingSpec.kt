/*
 * Tracking values for the player policies page of the league rules.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Each team property is interpolated directly, so a null team leaves "null" in the sport, product
 * line and service level slots.
 */
class LeagueSettingsPlayerPoliciesTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|player policies",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|player policies",
    pageType = "league settings",
    pageName = "cydevia:/league rules/player policies"
)
