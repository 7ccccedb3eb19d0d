/*
 * Builds the page tracking spec for the commish tools screen that edits team and manager details.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The team fields are joined with pipes; with a null team the string becomes fantasy
 * games|null|null|null|commish tools|edit team and manager.
 */
class CommishToolsEditTeamInfoTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|edit team and manager",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|edit team and manager",
        "Commish tools",
        "cydevia:/commish tools/edit team and manager"
)
