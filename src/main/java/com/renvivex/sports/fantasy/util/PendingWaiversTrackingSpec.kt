/*
 * Supplies the tracking values for the pending waiver roster screen under "add/drop"; the two
 * identical strings take sport, productLine and serviceLevel from the team, or "null" without one.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PendingWaiversTrackingSpec(
    prefs: FantasySharedPref,
    fantasyTeam: FantasyTeam?,
) : TrackingSpec(
    prefs,
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending waiver",
    "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|roster|pending waiver",
    "add/drop",
    "cydevia:/roster/pending waiver",
    null
)
