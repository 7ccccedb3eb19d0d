/*
 * Builds the page tracking spec for the news list's sleepers filter from the team's sport,
 * productLine and serviceLevel.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * The same team-derived string goes in twice; a null team yields fantasy
 * games|null|null|null|news|sleepers filter.
 */
class ArticleListSleepersTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|sleepers filter",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|sleepers filter",
        "news",
        "cydevia:/news/sleepers filter"
)
