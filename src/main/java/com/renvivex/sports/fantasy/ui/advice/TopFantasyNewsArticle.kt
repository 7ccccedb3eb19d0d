/*
 * Carries one news article's ID, headline, photo URL, breaking flag and slug.
 */
package com.renvivex.sports.fantasy.ui.advice

data class TopFantasyNewsArticle(
    val contentId: String,
    val headLine: String,
    val photoUrl: String, val breakingNews: Boolean, val slug: String
)
