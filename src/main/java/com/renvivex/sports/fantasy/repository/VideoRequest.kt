/*
 * Pairs a required playlist with an optional video ID; the playlist can never be null.
 */
package com.renvivex.sports.fantasy.repository

data class VideoRequest(
    val playlist: String,
    val id: String?
)
