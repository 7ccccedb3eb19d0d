/*
 * Tracking values for editing team info, kept under "roster" alongside edit roster.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Section and hierarchy match; a null team makes the three team segments read "null".
 */
class EditTeamInfoTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|edit team info",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|edit team info",
    pageType = "roster",
    pageName = "cydevia:/roster/edit team info"
)
