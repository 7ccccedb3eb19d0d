/*
 * Groups a titled list of articles for one sport with its count limits.
 */
package com.renvivex.sports.fantasy.ui.advice

data class AdviceArticleSection(
    val title: String,
    val moreButtonLabel: String,
    val articles: List<AdviceArticle>,
    val sport: String,
    val articleCountLimits: AdviceArticleCountLimits,
)
