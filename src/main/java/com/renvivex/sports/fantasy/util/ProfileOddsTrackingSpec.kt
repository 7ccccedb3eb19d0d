/*
 * Describes the player profile odds page to TrackingSpec.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team the names read fantasy games|null|null|null|player profile|odds, since string
 * templates print null as the text null.
 */
class ProfileOddsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|odds",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|odds",
        "player profile",
        "cydevia:/player profile/odds",
        null
)
