package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The section is "add/drop", while pageName and sportabSettings point at players stats. This
 * groups the screen with the add/drop specs.
 */
class AddPlayerStatsTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        pageName = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|players|stats",
        pageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|players|stats",
        section = "add/drop",
        sportabSettings = "cydevia:/players/stats",
        comscoreC2 = null
)
