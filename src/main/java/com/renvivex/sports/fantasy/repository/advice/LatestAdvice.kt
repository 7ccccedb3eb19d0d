/*
 * Labels a list of advice articles; only the default is empty, so callers must still handle null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class LatestAdvice(
    val label: String? = null,
    val articles: List<AdviceArticle>? = listOf()
)
