/*
 * Live scoring page values for the head to head points matchup game tracker, with identical
 * section and hierarchy.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The segment uses "gametracker" and the page name "game tracker"; a null team writes "null" in
 * the team slots.
 */
class GameTrackerH2HPointsMatchupTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker head to head points matchup",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker head to head points matchup",
    pageType = "live scoring",
    pageName = "cydevia:/live scoring/game tracker head to head points matchup"
)
