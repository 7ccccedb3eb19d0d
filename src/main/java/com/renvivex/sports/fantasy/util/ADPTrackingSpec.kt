package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team, sport, productLine and serviceLevel each render as the text "null", so the
 * pageName still has six pipe-separated segments.
 */
class ADPTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        pageName = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|average draft position",
        pageTitle = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|research|average draft position",
        section = "research",
        sportabSettings = "cydevia:/research/average draft position",
        comscoreC2 = null
)
