/*
 * Tracking values for the commissioner's draft format page, with the team's fields placed in the
 * site path.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * prefs is passed unchanged to TrackingSpec; only the team shapes the strings, and a null team
 * leaves "null" in each slot.
 */
class DraftFormatTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|draft format",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|draft format",
    pageType = "Commish tools",
    pageName = "cydevia:/commish tools/draft format"
)
