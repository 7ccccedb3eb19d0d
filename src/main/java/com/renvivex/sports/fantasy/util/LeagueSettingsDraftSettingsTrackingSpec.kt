/*
 * Draft settings view of the league rules, distinct from the commish tools draft setup page.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Parameters are named sharedPref and team here; a null team still interpolates as "null".
 */
class LeagueSettingsDraftSettingsTrackingSpec(sharedPref: FantasySharedPref, team: FantasyTeam?) : TrackingSpec(
    sharedPref,
    siteSection = "fantasy games|${team?.sport}|${team?.productLine}|${team?.serviceLevel}|league rules|draft settings",
    siteHier = "fantasy games|${team?.sport}|${team?.productLine}|${team?.serviceLevel}|league rules|draft settings",
    pageType = "league settings",
    pageName = "cydevia:/league rules/draft settings"
)
