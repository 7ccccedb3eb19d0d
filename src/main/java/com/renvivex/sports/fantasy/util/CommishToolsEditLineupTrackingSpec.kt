/*
 * Builds the page tracking spec for the commish tools edit lineup screen from the team's sport,
 * productLine and serviceLevel.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam renders as fantasy games|null|null|null|commish tools|edit lineup in both
 * strings.
 */
class CommishToolsEditLineupTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|edit lineup",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|edit lineup",
        "Commish tools",
        "cydevia:/commish tools/edit lineup"
)
