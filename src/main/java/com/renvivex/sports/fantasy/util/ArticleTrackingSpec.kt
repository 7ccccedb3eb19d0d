/*
 * Builds the page tracking spec for a single news article and extends the inherited tracking map
 * with the article title.
 */
package com.renvivex.sports.fantasy.util

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class ArticleTrackingSpec(prefs: FantasySharedPref, fantasyTeam: FantasyTeam?, val articleTitle: String?)
    : TrackingSpec(
        prefs,
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|article",
        "fantasy games|${fantasyTeam?.sport}|${fantasyTeam?.productLine}|${fantasyTeam?.serviceLevel}|news|article",
        "article",
        "cydevia:/news/article") {

    companion object {
        private const val KEY_ARTICLE_TITLE = "articleTitle"
    }

    /**
     * Recomputed on each read. It adds articleTitle under its own key, and the value may be null.
     * With Map plus, the right-hand entry wins if a parent map ever holds the same key.
     */
    override val trackingMap: Map<String, String?>
        get() = super.trackingMap + mapOf(KEY_ARTICLE_TITLE to articleTitle)
}
