/*
 * League notifications page, filed under the "settings" segment with page type "configuration".
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Sport, product line and service level come from the team, each "null" when the team is null.
 */
class LeagueNotificationsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
    prefs,
    siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|settings|league notifications",
    siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|settings|league notifications",
    pageType = "configuration",
    pageName = "cydevia:/settings/league notifications"
)
