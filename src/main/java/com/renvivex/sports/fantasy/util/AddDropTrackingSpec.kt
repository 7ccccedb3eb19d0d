package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * AddDropConfirmationTrackingSpec sends the same pageName, pageTitle and section. The
 * sportabSettings path is the only value that separates the two.
 */
class AddDropTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        pageName = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        pageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        section = "add/drop",
        sportabSettings = "cydevia:/roster/add/drop",
        comscoreC2 = null
)
