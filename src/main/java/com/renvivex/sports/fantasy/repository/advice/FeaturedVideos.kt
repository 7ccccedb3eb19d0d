/*
 * Groups shared Video objects, not ArticleVideo, under a label, defaulting to an empty list.
 */
package com.renvivex.sports.fantasy.repository.advice

import com.renvivex.sports.fantasy.data.video.Video

data class FeaturedVideos(
    val label: String? = null,
    val videos: List<Video>? = listOf()
)
