/*
 * Home page of the league rules, sharing page type "league settings" with the other rules pages.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Without a team, the segments read "fantasy games|null|null|null|league rules|home".
 */
class LeagueSettingsHomeTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|home",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|league rules|home",
    pageType = "league settings",
    pageName = "cydevia:/league rules/home"
)
