/*
 * Builds the page tracking spec for the commish tools screen where a team is picked before editing
 * its lineup.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Both strings are identical, so a change to one must be copied to the other; a null team gives
 * fantasy games|null|null|null|commish tools|edit lineup select team.
 */
class CommishToolsEditLineupTeamSelectionTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|edit lineup select team",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|edit lineup select team",
        "Commish tools",
        "cydevia:/commish tools/edit lineup select team"
)
