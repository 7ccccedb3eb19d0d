/*
 * Describes the pending trade review screen for tracking, with a roster path derived from the team
 * and a trades page type.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Both path values repeat one concatenation, and a null team yields the text null in the sport,
 * product line and service level slots.
 */
class PendingTradeReviewTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|roster|review trades",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|roster|review trades",
    pageType = "trades",
    pageName = "cydevia:/roster/review trades",
    null
)
