/*
 * Builds the page tracking spec for the news list's positional tiers filter, joining team fields
 * with pipes into two identical strings.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * With a null fantasyTeam each ${...} renders as null, giving fantasy
 * games|null|null|null|news|positional tiers filter.
 */
class ArticleListPositionalTiersTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?) : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|positional tiers filter",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|positional tiers filter",
        "news",
        "cydevia:/news/positional tiers filter"
)
