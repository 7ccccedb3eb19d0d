/*
 * Groups podcast episodes under a label, defaulting to an empty list when omitted.
 */
package com.renvivex.sports.fantasy.repository.advice

data class FeaturedPodcasts(
    val label: String? = null,
    val episodes: List<PodcastEpisode>? = listOf()
)
