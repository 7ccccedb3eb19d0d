/*
 * Sets up tracking for voting in a message board poll, building a league path from team attributes
 * and fixed Messages labels.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team is tolerated because each field is read with a safe call and concatenation writes
 * null as text.
 */
class MessageBoardPollSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board poll vote",
    siteHier = "fantasy games|" + fantasyTeam?.sport + "|"
            + fantasyTeam?.productLine + "|"
            + fantasyTeam?.serviceLevel + "|league|message board poll vote",
    pageType = "Messages",
    pageName = "cydevia:/league/message board poll vote",
    null
)
