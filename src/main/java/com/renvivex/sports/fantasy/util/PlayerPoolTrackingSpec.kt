/*
 * Supplies the tracking values for the commish tools draft player pool screen under "draft
 * management"; the two identical pipe strings embed the team's sport, productLine and
 * serviceLevel, and each becomes "null" if no team is passed.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class PlayerPoolTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|draft player pool",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|commish tools|draft player pool",
        "draft management",
        "cydevia:/commish tools/draft player pool",
        null,
    )
