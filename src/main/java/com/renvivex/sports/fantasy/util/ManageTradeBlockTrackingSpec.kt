/*
 * Supplies analytics page values for managing the trade block under roster and pending trades. The
 * site section and hierarchy are the same string, built from the team's sport, product line and
 * service level; each of these becomes "null" when fantasyTeam is null.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class ManageTradeBlockTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending trades|trade block|manage trade block",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending trades|trade block|manage trade block",
    pageType = "trades",
    pageName = "cydevia:/roster/pending trades/trade block/manage trade block",
    pageSubType = null
)
