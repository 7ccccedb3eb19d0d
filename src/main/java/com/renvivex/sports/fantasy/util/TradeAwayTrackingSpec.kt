/*
 * Page spec for the roster trade-away screen; the team fields fill the section path, so a null
 * team gives "fantasy games|null|null|null|roster|trade away" in both siteSection and siteHier.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class TradeAwayTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|trade away",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|trade away",
    pageType = "trades",
    pageName = "cydevia:/roster/trade away"
)
