/*
 * Holds a podcast channel's images, title and id, all nullable and defaulting to null.
 */
package com.renvivex.sports.fantasy.repository.advice

data class PodcastChannel(
    val image: String? = null,
    val title: String? = null,
    val id: String? = null,
    val featured_image: String? = null
)
