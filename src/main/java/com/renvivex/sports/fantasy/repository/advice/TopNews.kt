/*
 * Pairs an optional label with AdviceArticle items; articles defaults to empty but accepts null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class TopNews(val label: String? = null, val articles: List<AdviceArticle>? = emptyList())
