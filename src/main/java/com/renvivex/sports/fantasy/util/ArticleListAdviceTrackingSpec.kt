/*
 * Supplies TrackingSpec with fixed values for the news list under the advice filter, with section
 * and hierarchy built from team fields.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Differs from ArticleListDraftPrepTrackingSpec only in the filter name.
 */
class ArticleListAdviceTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|advice filter",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|advice filter",
        pageType = "news",
        pageName = "cydevia:/news/advice filter",
        pageSubType = null

)
