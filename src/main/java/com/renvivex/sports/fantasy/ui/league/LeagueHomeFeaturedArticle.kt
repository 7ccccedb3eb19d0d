/*
 * Holds a featured article's id, title, subtitle and type, each nullable and null by default.
 */
package com.renvivex.sports.fantasy.ui.league

data class LeagueHomeFeaturedArticle(
    val content_id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val article_type: String? = null
)
