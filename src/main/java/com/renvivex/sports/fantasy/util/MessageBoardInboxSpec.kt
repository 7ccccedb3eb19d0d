/*
 * Describes the message board inbox screen for tracking, joining the team's sport, product line
 * and service level ahead of fixed league segments.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * siteSection and siteHier share one expression; with a null team both read fantasy
 * games|null|null|null|league|message board inbox.
 */
class MessageBoardInboxSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board inbox",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board inbox",
    pageType = "Messages",
    pageName = "cydevia:/league/message board inbox",
    null
)
