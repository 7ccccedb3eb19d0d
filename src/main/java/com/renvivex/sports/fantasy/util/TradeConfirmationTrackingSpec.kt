/*
 * Page spec for the roster trade confirmation screen; siteSection and siteHier are identical, and
 * a team with a null sport renders that segment as the text "null".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class TradeConfirmationTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|trade confirmation",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|trade confirmation",
    pageType = "trades",
    pageName = "cydevia:/roster/trade confirmation"
)
