/*
 * Builds the page tracking spec for the news list's mock drafts filter, passing TrackingSpec two
 * identical pipe-joined strings and two fixed values.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null fantasyTeam makes each template render the text null, e.g. fantasy
 * games|null|null|null|news|mock drafts filter.
 */
class ArticleListMockDraftsTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|mock drafts filter",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|mock drafts filter",
        "news",
        "cydevia:/news/mock drafts filter"
)
