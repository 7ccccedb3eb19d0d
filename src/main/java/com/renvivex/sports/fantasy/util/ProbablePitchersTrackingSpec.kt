package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Research page names; each team segment becomes the string "null" when fantasyTeam is not
 * supplied.
 */
class ProbablePitchersTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) :
    TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|probable pitchers",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|probable pitchers",
        "research",
        "cydevia:/research/probable pitchers",
        null,
    )
