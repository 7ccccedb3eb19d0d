/*
 * Models a video inside advice content; every scalar field is a nullable string, and source
 * defaults to an empty list rather than null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class ArticleVideo(
    val description: String? = null,
    val duration: String? = null,
    val excludeMobile: String? = null,
    val guid: String? = null,
    val id: String? = null,
    val isLive: String? = null,
    val source: List<ArticleVideoSource>? = listOf(),
    val title: String? = null,
    val thumbnail: String? = null
)
