/*
 * Builds the page tracking spec for the league creation step that picks the league size.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Team fields are joined by pipes; a null team gives fantasy games|null|null|null|create
 * league|league size in both strings.
 */
class CreateLeagueSizeTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|league size",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|league size",
        "create league",
        "cydevia:/create league/league size"
)
