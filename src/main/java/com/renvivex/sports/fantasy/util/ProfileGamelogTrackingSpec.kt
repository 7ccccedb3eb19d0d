/*
 * Passes player profile game log labels to TrackingSpec, building both name strings from the
 * team's fields.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team renders each of the three slots as the text null.
 */
class ProfileGamelogTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|game log",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|game log",
        "player profile",
        "cydevia:/player profile/game log",
        null
)
