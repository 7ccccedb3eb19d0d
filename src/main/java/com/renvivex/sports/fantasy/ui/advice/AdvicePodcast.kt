/*
 * Plain value holder for one podcast record, in which only the logo may be null.
 */
package com.renvivex.sports.fantasy.ui.advice

data class AdvicePodcast(
    val logo: String?,
    val id: String,
    val title: String,
    val datePublished: Int,
    val durationSeconds: Int,
    val podcastSourceUrl: String,
    val podcastImage: String
)
