/*
 * Gives TrackingSpec the page values for draft results by round; section and hierarchy are the
 * same pipe-joined string.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, each of the three team slots reads "null".
 */
class DraftResultsByRoundTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft|draft results by round",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft|draft results by round",
    pageType = "Draft",
    pageName = "cydevia:/draft/draft results by round"
)
