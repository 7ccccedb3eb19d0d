/*
 * Describes one podcast episode and its nested PodcastChannel; every field is nullable and
 * defaults to null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class PodcastEpisode(
    val channel: PodcastChannel? = null,
    val title: String? = null,
    val duration: String? = null,
    val date_published: String? = null,
    val path: String? = null
)
