/*
 * Supplies TrackingSpec with fixed values for the news list under the draft prep filter, with
 * section and hierarchy built from team fields.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * A null team puts "null" into the sport, product line and service level slots.
 */
class ArticleListDraftPrepTrackingSpec(
        prefs: FantasySharedPref,
        fantasyTeam: FantasyTeam?
) : TrackingSpec(
        prefs = prefs,
        siteSection = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|draft prep filter",
        siteHier = "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|draft prep filter",
        pageType = "news",
        pageName = "cydevia:/news/draft prep filter",
        pageSubType = null
)
