/*
 * Supplies analytics page values for the visual draft board, building the site section and
 * hierarchy from the team's sport, product line and service level. With a null team, siteSection
 * reads "fantasy games|null|null|null|draft|visual draft board".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class DraftBoardTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs = prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft|visual draft board",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft|visual draft board",
    pageType = "Draft",
    pageName = "cydevia:/draft/visual draft board",
    pageSubType = null
)
