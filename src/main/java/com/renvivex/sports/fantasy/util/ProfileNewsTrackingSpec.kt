/*
 * Hands TrackingSpec the player profile news labels: two equal names carrying sport, product line
 * and service level, then a section, a path and null.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class ProfileNewsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|news",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|player profile|news",
        "player profile",
        "cydevia:/player profile/news",
        null
)
