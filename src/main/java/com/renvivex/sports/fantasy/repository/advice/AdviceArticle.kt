/*
 * One advice article's summary fields, including its photos, type, author, timestamp and slug.
 */
package com.renvivex.sports.fantasy.repository.advice

/**
 * Every property has a default, so a call with no arguments gives nulls and an empty photos list.
 */
data class AdviceArticle (
        val id : String? = null,
        val title: String? = null,
        val promoTitle: String? = null,
        val photos: List<AdvicePhoto>? = listOf(),
        val type: String? = null,
        val author: String? = null,
        val timestamp : String? = null,
        val breaking_news : String? = null,
        val slug : String? = null
)
