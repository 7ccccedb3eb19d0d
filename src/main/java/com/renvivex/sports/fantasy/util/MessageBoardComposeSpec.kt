/*
 * Produces tracking values for composing a message board message, with a team-derived league path,
 * a Messages page type and a page name under inbox.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Safe calls on fantasyTeam allow a null team, which turns the sport, product line and service
 * level slots into the text null.
 */
class MessageBoardComposeSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board compose message",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board compose message",
    pageType = "Messages",
    pageName = "cydevia:/inbox/message board compose message",
    null
)
