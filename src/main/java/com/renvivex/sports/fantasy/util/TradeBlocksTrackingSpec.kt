/*
 * Supplies fixed tracking values for the trade block screen, building identical section and
 * hierarchy paths from the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, each safe-call template segment renders as the text null.
 */
class TradeBlocksTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending trades|trade block",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending trades|trade block",
    pageType = "trades",
    pageName = "cydevia:/roster/pending trades/trade block"
)
