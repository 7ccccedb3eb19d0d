/*
 * Builds the page tracking spec for the final confirmation step of league creation, using team
 * fields joined by pipes.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam yields fantasy games|null|null|null|create league|confirmation for both
 * strings.
 */
class CreateLeagueConfirmationTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|confirmation",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|confirmation",
        "create league",
        "cydevia:/create league/confirmation"
)
