/*
 * Builds the page tracking spec for the commish tools manage roster screen, which the add and drop
 * action specs take as their page spec.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team renders each field as the text null, e.g. fantasy games|null|null|null|commish
 * tools|manage roster.
 */
class CommishToolsAddDropTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|manage roster",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|manage roster",
        "Commish tools",
        "cydevia:/commish tools/manage roster"
)
