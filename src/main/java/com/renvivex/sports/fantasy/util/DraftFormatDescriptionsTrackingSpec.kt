/*
 * Tracking values for the page that describes draft formats, taken from the team's sport, product
 * line and service level under the commish tools section.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * pageType is "Commish tools" with a capital C, while the path segments in siteSection and
 * pageName stay lowercase.
 */
class DraftFormatDescriptionsTrackingSpec(fantasySharedPref: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    fantasySharedPref,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|draft format descriptions",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|draft format descriptions",
    pageType = "Commish tools",
    pageName = "cydevia:/commish tools/draft format descriptions"
)
