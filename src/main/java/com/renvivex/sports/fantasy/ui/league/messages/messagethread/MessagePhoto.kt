/*
 * Holds a photo's width, height, Compose ContentScale and URL for display.
 */
package com.renvivex.sports.fantasy.ui.league.messages.messagethread

import androidx.compose.ui.layout.ContentScale

data class MessagePhoto(
    val width: Int,
    val height: Int,
    val contentScale: ContentScale,
    val url: String,
)
