/*
 * Head to head points team game tracker page under live scoring, using page type "live scoring".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, both strings begin "fantasy games|null|null|null|live scoring".
 */
class GameTrackerH2HPointsTeamTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker head to head points team",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|live scoring|gametracker head to head points team",
    pageType = "live scoring",
    pageName = "cydevia:/live scoring/game tracker head to head points team"
)
