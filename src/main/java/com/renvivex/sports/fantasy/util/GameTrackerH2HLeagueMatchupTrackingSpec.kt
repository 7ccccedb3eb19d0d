/*
 * Page-tracking values for the live-scoring head-to-head league matchup screen; section and
 * hierarchy embed the team's sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team puts the text "null" into each of those three slots.
 */
class GameTrackerH2HLeagueMatchupTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker head to head league matchup",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker head to head league matchup",
        pageType = "live scoring",
        pageName = "cydevia:/live scoring/game tracker head to head league matchup",
        null
    )
