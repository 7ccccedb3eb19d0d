package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * This shares pageName, pageTitle and section with AddDropTrackingSpec. Only sportabSettings,
 * which ends in "drop confirmation", tells the two screens apart.
 */
class AddDropConfirmationTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        pageName = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        pageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|add drop",
        section = "add/drop",
        sportabSettings = "cydevia:/roster/add/drop confirmation",
        comscoreC2 = null
)
