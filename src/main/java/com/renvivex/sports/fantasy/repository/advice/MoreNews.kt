/*
 * Pairs a label with advice articles, the same shape as DraftPrep and LatestAdvice.
 */
package com.renvivex.sports.fantasy.repository.advice

data class MoreNews(
    val label: String? = null,
    val articles: List<AdviceArticle>? = listOf()
)
