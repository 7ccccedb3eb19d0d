/*
 * Builds the page tracking spec for the commish tools home screen from the team's sport,
 * productLine and serviceLevel.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Both strings are identical; a null team gives fantasy games|null|null|null|commish tools|home.
 */
class CommishToolsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|home",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|home",
        "Commish tools",
        "cydevia:/commish tools/home"
)
