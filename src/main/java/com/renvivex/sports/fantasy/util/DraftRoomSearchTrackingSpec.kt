/*
 * Player search inside the draft room; its segment and page name say "player search" rather than
 * "search".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Example with no team: "fantasy games|null|null|null|draft room|player search".
 */
class DraftRoomSearchTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft room|player search",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|draft room|player search",
    pageType = "Draft",
    pageName = "cydevia:/draft room/player search"
)
