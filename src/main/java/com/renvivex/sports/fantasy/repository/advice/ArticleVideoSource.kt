/*
 * Describes one playable source of an ArticleVideo; all four fields are optional strings.
 */
package com.renvivex.sports.fantasy.repository.advice

data class ArticleVideoSource(
    val bitrate: String? = null,
    val pid: String? = null,
    val type: String? = null,
    val url: String? = null
)
