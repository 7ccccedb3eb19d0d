/*
 * One article's body, css, url, optional video and title, each nullable and defaulting to null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdviceArticleBody(
        val body: String? = null,
        val css: String? = null,
        val url: String? = null,
        val video: ArticleVideo? = null,
        val title: String? = null
)
