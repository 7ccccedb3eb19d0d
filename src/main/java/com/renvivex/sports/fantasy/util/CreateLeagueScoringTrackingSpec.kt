/*
 * Builds the page tracking spec for the league creation step that picks the scoring format.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Team fields are joined by pipes; a null team renders fantasy games|null|null|null|create
 * league|scoring format in both strings.
 */
class CreateLeagueScoringTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|scoring format",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|create league|scoring format",
        "create league",
        "cydevia:/create league/scoring format"
)
