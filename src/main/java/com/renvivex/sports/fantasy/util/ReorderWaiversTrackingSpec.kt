/*
 * Builds the team-specific reorder-waivers strings and passes them with the preferences to the
 * TrackingSpec constructor.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, each template field renders as "null", e.g. "fantasy
 * games|null|null|null|roster|reorder waivers".
 */
class ReorderWaiversTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|reorder waivers",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|reorder waivers",
        "add/drop",
        "cydevia:/roster/reorder waivers")
