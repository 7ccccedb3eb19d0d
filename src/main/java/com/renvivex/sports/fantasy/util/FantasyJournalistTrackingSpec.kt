/*
 * Fixed page-tracking values for the league journalist articles page, with the team's sport,
 * product line and service level placed in the section and hierarchy strings.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null team each of the three slots becomes the text "null", since Kotlin writes null into
 * string concatenation.
 */
class FantasyJournalistTrackingSpec(
    prefs: FantasySharedPref, fantasyTeam: FantasyTeam?
) : TrackingSpec(
    prefs,
    siteSection =
        "fantasy games" + "|" + fantasyTeam?.sport + "|" + fantasyTeam?.productLine + "|" +
            fantasyTeam?.serviceLevel + "|" + "league" + "|" + "fantasy journalist",
    siteHier =
        "fantasy games" + "|" + fantasyTeam?.sport + "|" + fantasyTeam?.productLine + "|" +
            fantasyTeam?.serviceLevel + "|" + "league" + "|" + "fantasy journalist",
    pageType = "articles",
    pageName = "cydevia:/league/fantasy journalist",
    null
)
