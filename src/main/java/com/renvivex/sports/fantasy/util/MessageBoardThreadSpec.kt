/*
 * Supplies tracking values for viewing a message board thread, combining team-derived path
 * segments with a fixed Messages page type and page name.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The same pipe-separated string feeds siteSection and siteHier, so both must be edited together
 * if the path changes.
 */
class MessageBoardThreadSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board thread",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board thread",
    pageType = "Messages",
    pageName = "cydevia:/league/message board thread",
    null
)
