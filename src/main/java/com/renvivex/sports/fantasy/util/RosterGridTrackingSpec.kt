/*
 * Builds the team-specific roster grid strings and passes them with the preferences to the
 * TrackingSpec constructor.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team is accepted; each template field then renders as "null", so the first two strings
 * read "fantasy games|null|null|null|roster|roster grid".
 */
class RosterGridTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|roster grid",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|roster grid",
        "research",
        "cydevia:/roster/roster grid")
