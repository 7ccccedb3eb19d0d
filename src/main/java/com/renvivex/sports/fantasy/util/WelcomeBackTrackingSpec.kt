/*
 * Supplies fixed tracking values for the commish tools welcome back page, built from the team's
 * sport, product line and service level.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, each slot prints as "null", e.g. "fantasy games|null|null|null|commish
 * tools|welcome back".
 */
class WelcomeBackTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|welcome back",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|welcome back",
        "Commish tools",
        "cydevia:/commish tools/welcome back",
        null
    )
