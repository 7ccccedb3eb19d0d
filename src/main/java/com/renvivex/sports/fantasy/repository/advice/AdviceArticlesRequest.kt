/*
 * Four nullable request parameters without defaults, so every argument must be passed explicitly.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdviceArticlesRequest(
    val sport: String?,
    val leagueId: String?,
    val articleType: String?,
    val slug: String?
)
