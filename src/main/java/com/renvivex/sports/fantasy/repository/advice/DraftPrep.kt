/*
 * Groups advice articles under a label; articles defaults to empty, yet null stays allowed.
 */
package com.renvivex.sports.fantasy.repository.advice

data class DraftPrep(
    val label: String? = null,
    val articles: List<AdviceArticle>? = listOf()
)
