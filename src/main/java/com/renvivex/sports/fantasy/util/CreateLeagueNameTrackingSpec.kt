/*
 * Builds the page tracking spec for the league creation step where the name is chosen.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Team fields are joined by pipes; a null team gives fantasy games|null|null|null|create
 * league|select name in both strings.
 */
class CreateLeagueNameTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|select name",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|select name",
        "create league",
        "cydevia:/create league/select name"
)
