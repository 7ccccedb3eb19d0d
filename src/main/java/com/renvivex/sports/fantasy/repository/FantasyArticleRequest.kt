/*
 * Holds the story id used to request a fantasy article.
 */
package com.renvivex.sports.fantasy.repository

data class FantasyArticleRequest(

    val storyId: String?
)
