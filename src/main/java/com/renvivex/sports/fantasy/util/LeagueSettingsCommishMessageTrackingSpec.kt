/*
 * Tracking values for the commish message page under league rules, with page type "league
 * settings".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Section and hierarchy share one template; a null team gives "null" in each team slot.
 */
class LeagueSettingsCommishMessageTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|commish message",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|commish message",
    pageType = "league settings",
    pageName = "cydevia:/league rules/commish message"
)
