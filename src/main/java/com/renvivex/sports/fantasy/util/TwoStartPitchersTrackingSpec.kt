/*
 * Page spec for the two-start pitchers research screen, sharing pageType "research" with player
 * trends; each team segment of the path reads "null" when the team is null.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class TwoStartPitchersTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|two-start pitchers",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|two-start pitchers",
    pageType = "research",
    pageName = "cydevia:/research/two-start pitchers"
)
