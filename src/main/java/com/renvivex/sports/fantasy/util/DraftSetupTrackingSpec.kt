/*
 * Tracking values for draft setup, filed under "commish tools" with page type "Commish tools"
 * rather than "Draft".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team gives "null" in its three segments.
 */
class DraftSetupTrackingSpec(sharedPref: FantasySharedPref, team: FantasyTeam?) : TrackingSpec(
    sharedPref,
    siteSection = "fantasy games|${team?.sport}|${team?.productLine}|${team?.serviceLevel}|commish tools|draft setup",
    siteHier = "fantasy games|${team?.sport}|${team?.productLine}|${team?.serviceLevel}|commish tools|draft setup",
    pageType = "Commish tools",
    pageName = "cydevia:/commish tools/draft setup"
)
